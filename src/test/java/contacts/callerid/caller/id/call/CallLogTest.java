/*
 * Checks the call-log screen reached from the home tile. The four calls added in setUp are listed
 * newest first, each with its type icon, duration, operator, state and date. A tapped call opens
 * its detail page, whose buttons dial or message the number, and a long-pressed call is added to
 * the block list.
 */
package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {
    /**
     * Fixed time of the newest call in epoch milliseconds; the others are 1, 2 and 3 hours older,
     * which sets the order checked below.
     */
    private static final long NEWEST = 1_700_000_000_000L;

    @Before
    public void setUp() {
        Phone.setUp(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        // A 3725-second call is 1 h 2 min 5 s, shown as 1:2:5.
        Phone.addCall("+14155550100", null, CallLog.Calls.OUTGOING_TYPE, NEWEST - 7_200_000, 3725);
        // Only this call has a cached name, so its row shows Asha while the others show their
        // number.
        Phone.addCall("+919810012345", "Asha", CallLog.Calls.INCOMING_TYPE, NEWEST, 65);
        Phone.addCall("9820012345", null, CallLog.Calls.MISSED_TYPE, NEWEST - 3_600_000, 0);
        Phone.addCall("9167123456", null, CallLog.Calls.INCOMING_TYPE, NEWEST - 10_800_000, 1);
    }

    private static Photo_Recent_CallActivity openCallLog() {
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        home.findViewById(R.id.calllogs_lay).performClick();
        return (Photo_Recent_CallActivity) Phone.follow(home);
    }

    @Test
    public void callsAreListedOnceNewestFirstWithTypeDurationOperatorAndState() {
        openCallLog();
        // Opening the screen a second time still gives four rows, so a reload does not append the
        // calls again.
        Photo_Recent_CallActivity calls = openCallLog();
        ListView list = calls.callLogListView;
        assertEquals(4, list.getAdapter().getCount());
        // A zero hour, minute or second field shows as 00 and the others stay unpadded: 65 s shows
        // as 00:1:5, and 0 s as 00:00:00.
        String[][] expected = {{"Asha", "00:1:5", "Airtel", "Delhi"}, {"9820012345", "00:00:00", "Vodafone", "Mumbai"},
                {"+14155550100", "1:2:5", "United States", "California"}, {"9167123456", "00:00:1", "Vodafone", "Mumbai"}};
        int[] types = {R.drawable.in, R.drawable.miscall, R.drawable.out, R.drawable.in};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], Phone.text(list, i, R.id.tv1));
            assertEquals(expected[i][1], Phone.text(list, i, R.id.tv6));
            assertEquals(expected[i][2], Phone.text(list, i, R.id.tv3));
            assertEquals(expected[i][3], Phone.text(list, i, R.id.tv4));
            assertEquals(types[i], Phone.image(list, i, R.id.calltype));
        }
        assertEquals(R.drawable.airtel, Phone.image(list, 0, R.id.icon));
        // The date uses the default date-time format of the default locale.
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(NEWEST)), Phone.text(list, 0, R.id.tv5));
        assertEquals("http://play.google.com/store/apps/details?id=contacts.callerid.caller.id.call", Phone.share(calls));
    }

    @Test
    public void aTappedCallShowsItsDetailsAndCallsOrMessagesTheNumber() {
        Photo_Recent_CallActivity calls = openCallLog();
        ListView list = calls.callLogListView;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Photo_CallActivity detail = (Photo_CallActivity) Phone.follow(calls);
        // phoneNumberText holds the name, and contactNoText holds the number as logged.
        assertEquals("Asha", detail.phoneNumberText.getText().toString());
        assertEquals("+919810012345", detail.contactNoText.getText().toString());
        assertEquals("Airtel", detail.operatorText.getText().toString());
        assertEquals("Delhi", detail.stateText.getText().toString());
        assertEquals("00:1:5", detail.durationText.getText().toString());
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(NEWEST)), detail.dateText.getText().toString());

        detail.callButton.performClick();
        assertEquals("tel:+919810012345", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.msgButton.performClick();
        Intent message = shadowOf(detail).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", message.getType());
        // The message intent carries the number in its address extra.
        assertEquals("+919810012345", message.getStringExtra("address"));
    }

    @Test
    public void aLongPressedCallWithNoNameIsBlockedAsUnknown() {
        Photo_Recent_CallActivity calls = openCallLog();
        // Row 1 is the missed call from 9820012345, which has no name.
        Phone.longPress(calls, calls.callLogListView, 1, "Add to Block list");
        Cursor blocked = calls.blockListManager.getBlockedContacts();
        blocked.moveToLast();
        // Column 1 is the name, here Unknown, and column 2 is the number; the last row is the one
        // just added.
        assertEquals("Unknown", blocked.getString(1));
        assertEquals("9820012345", blocked.getString(2));
    }
}
