package contacts.callerid.caller.id.call;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The block list (id, name, number) and the log of the calls it blocked (id, name, number, time).
 * open() must be called before any other method.
 */
class BlockDbHelper extends SQLiteOpenHelper {
	private SQLiteDatabase db;

	BlockDbHelper(Context context) {
		super(context, "blocklist", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE blocked_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT)");
		db.execSQL("CREATE TABLE blocked_calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, time TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	void open() {
		db = getWritableDatabase();
	}

	/** Columns 0, 1 and 2 are id, name and number. */
	Cursor getBlockedContacts() {
		return db.query("blocked_contacts", new String[] {"_id", "name", "number"}, null, null, null, null, "_id");
	}

	/** Columns id, name, number and time, the latest call first. */
	Cursor getBlockedCalls() {
		return db.query("blocked_calls", new String[] {"_id", "name", "number", "time"}, null, null, null, null, "_id DESC");
	}

	void addBlockedContact(String name, String number) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("number", number);
		db.insert("blocked_contacts", null, values);
	}

	void addBlockedCall(String name, String number, String time) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("number", number);
		values.put("time", time);
		db.insert("blocked_calls", null, values);
	}

	void deleteBlock(String id) {
		db.delete("blocked_contacts", "_id = ?", new String[] {id});
	}
}
