/*
 * Handles phone-state broadcasts. While a call is ringing, it walks the block list from
 * BlockDbHelper. At the first row whose stored number is a suffix of the incoming one, it ends the
 * call through the ITelephony object obtained by reflection and records it. The database is opened
 * and closed within each onReceive, and recordCall depends on the cursor, telephony and timestamp
 * fields set earlier in that same onReceive.
 */
package contacts.callerid.caller.id.call;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.phone.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("NewApi")
public class Photo_BlockCall extends BroadcastReceiver {

    private String incomingNumber;
    String spareText;
    Cursor cursor;
    BlockDbHelper blockDb;
    TelephonyManager telephonyManager;
    Context context;
    String timestamp;
    ITelephony telephony;
    Boolean matched = false;

    /**
     * A failure while opening the database leaves cursor null, and then no call is blocked.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            this.context = context;

            blockDb = new BlockDbHelper(this.context);
            blockDb.open();
            cursor = blockDb.getBlockedContacts();
        } catch (Exception e) {
            Toast.makeText(this.context, "exception at db" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }

        try {
            // The timestamp is the date as day-month-year plus the default-locale time. If
            // formatting fails, it keeps whatever an earlier broadcast left.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            // current date and time
            String date = dateFormat.format(Calendar.getInstance().getTime());
            timestamp = date
                    + " "
                    + DateFormat.getTimeInstance().format(
                    Calendar.getInstance().getTime());
        } catch (Exception e) {
        }

        Bundle bundle = intent.getExtras();
        matched = false;
        if (bundle.getString(TelephonyManager.EXTRA_STATE).equalsIgnoreCase(
                TelephonyManager.EXTRA_STATE_RINGING)) {
            incomingNumber = bundle
                    .getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

            for (int i = 0; cursor != null && i < cursor.getCount(); i++) {
                try {
                    cursor.moveToPosition(i);
                    // Obtain the hidden telephony interface through reflection
                    telephonyManager = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    Class c = Class.forName(telephonyManager.getClass()
                            .getName());

                    Method m = c.getDeclaredMethod("getITelephony");
                    m.setAccessible(true);
                    telephony = (ITelephony) m
                            .invoke(telephonyManager);

                    // A stored "9876543210" matches an incoming "+919876543210" because the check
                    // is endsWith on column 2. A null incoming number throws here and is caught,
                    // so no row matches.
                    if (incomingNumber.endsWith(cursor.getString(2))) {
                        matched = true;
                        break;
                    }

                } catch (Exception e) {

                }
            }
            // recordCall runs before the cursor is closed below, since it reads the matched row's
            // columns 1 and 2 from it.
            if (matched) {
                recordCall();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        blockDb.close();
    }

    /**
     * Ends the call first and then logs name, number and timestamp. If ending the call throws,
     * nothing is logged and only a toast appears.
     */
    public void recordCall() {
        try {

            telephony.endCall();
            blockDb.addBlockedCall(cursor.getString(1), cursor.getString(2),
                    timestamp);

        } catch (Exception e) {
            Toast.makeText(context, "exception at insert.", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
