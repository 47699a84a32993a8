/* Stand-in for the phone's contacts and call-log providers (a device): contacts with one number
 * each, looked up by contact, by phone row and by number, and calls, all inserted through the
 * content resolver and kept in an in-memory database. Register it for the authorities
 * com.android.contacts and call_log. */
package com.phone.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import java.util.List;

/**
 * Serves contacts, phone rows and calls from an in-memory database, with contacts grouped from
 * phone rows.
 */
public class PhoneProvider extends ContentProvider {
    private static final String CONTACTS = "(SELECT contact_id AS _id, display_name, '1' AS has_phone_number"
            + " FROM phones GROUP BY contact_id)";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, data1 TEXT)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, type INTEGER,"
                + " date INTEGER, duration INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        switch (path.get(0)) {
            case "calls":
                return db.query("calls", projection, selection, selectionArgs, null, null, sortOrder);
            case "contacts":
                // Every contact reports has_phone_number as 1, since contacts exist only through
                // their phone rows.
                return db.query(CONTACTS, projection, selection, selectionArgs, null, null, sortOrder);
            case "phone_lookup":
                return lookup(uri.getLastPathSegment(), projection);
            default:
                if (path.size() > 2) {
                    return db.query("phones", projection, "_id = ?", new String[] {path.get(2)}, null, null, sortOrder);
                }
                return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
        }
    }

    private Cursor lookup(String number, String[] projection) {
        Cursor phones = db.query("phones", projection == null ? null : append(projection, "data1"),
                null, null, null, null, null);
        MatrixCursor found = new MatrixCursor(projection == null ? phones.getColumnNames() : projection);
        while (phones.moveToNext()) {
            if (PhoneNumberUtils.compare(number, phones.getString(phones.getColumnIndex("data1")))) {
                Object[] row = new Object[found.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = phones.getString(i);
                }
                found.addRow(row);
            }
        }
        phones.close();
        return found;
    }

    private static String[] append(String[] columns, String column) {
        String[] all = java.util.Arrays.copyOf(columns, columns.length + 1);
        all[columns.length] = column;
        return all;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uri.getPathSegments().get(0).equals("calls")) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("calls", null, values)));
        }
        long id = db.insert("phones", null, values);
        if (!values.containsKey("contact_id")) {
            ContentValues contact = new ContentValues();
            contact.put("contact_id", id);
            db.update("phones", contact, "_id = ?", new String[] {String.valueOf(id)});
        }
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes no rows and returns 0, unlike the platform providers, which update matching
        // rows.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and returns 0, unlike the platform providers, which remove matching
        // rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
