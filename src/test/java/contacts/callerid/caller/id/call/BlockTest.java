/*
 * Checks the call-block screen reached from the home tile. It covers the add dialog's checks and
 * saving, filling the dialog from a picked contact, deleting a row only after confirmation, and
 * ending a ringing call from a blocked number. setUp passes the contacts permission to
 * Phone.setUp, opens home with a catalog address on the local machine and taps the block tile, so
 * each test starts on a new Photo_Contact_BlockActivity. Tests that write through blockDb open the
 * screen again to see the rows, because the open lists were filled before the write.
 */
package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.phone.internal.telephony.TelephonyStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlockTest {
    private Photo_Contact_BlockActivity block;

    @Before
    public void setUp() {
        Phone.setUp(Manifest.permission.READ_CONTACTS);
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        home.findViewById(R.id.callblock_lay).performClick();
        block = (Photo_Contact_BlockActivity) Phone.follow(home);
    }

    /** The list of the block screen's page: 0 blocked contacts, 1 blocked calls. */
    private static ListView page(Activity screen, int index) {
        // Each page's fragment view is its ListView itself, so the cast needs no lookup inside it.
        return (ListView) screen.getFragmentManager().getFragments().get(index).getView();
    }

    private Dialog addDialog() {
        // Simulates the menu's add item; the dialog it opens is then the latest one shown.
        block.onOptionsItemSelected(new RoboMenuItem(R.id.addnumber));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Fills the dialog and taps block; a refused entry leaves its message as the error of the
     * failing field.
     */
    private void add(String name, String number) {
        block.nameEdit.setText(name);
        block.numberEdit.setText(number);
        block.blockButton.performClick();
    }

    @Test
    public void theAddDialogRefusesMissingOrShortInputAndSavesAValidNumber() {
        addDialog();
        add("", "9810012345");
        assertEquals("Please enter name", block.nameEdit.getError().toString());
        add("Asha", "");
        assertEquals("Please enter number", block.numberEdit.getError().toString());
        add("Asha", "12345");
        assertEquals("Enter atleast 10 digits", block.numberEdit.getError().toString());
        // None of the three refused entries reached the list.
        assertEquals(0, page(block, 0).getAdapter().getCount());

        add("Asha", "9810012345");
        // A saved number restarts the screen, so the new row is read from the activity started
        // after it.
        Activity reopened = Phone.follow(block);
        ListView blocked = page(reopened, 0);
        assertEquals(1, blocked.getAdapter().getCount());
        assertEquals("Asha", Phone.text(blocked, 0, R.id.textview2));
        assertEquals("9810012345", Phone.text(blocked, 0, R.id.textview3));
        // The icon shows the first letter of the name.
        assertEquals("A", Phone.text(blocked, 0, R.id.idicon));
    }

    @Test
    public void aPickedContactFillsTheDialog() {
        Uri picked = Phone.addContact("Ravi", "09820012345");
        addDialog();
        block.addContactButton.performClick();
        Intent pick = shadowOf(block).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the picked contact's URI as a successful result, as the picker would.
        shadowOf(block).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Ravi", block.nameEdit.getText().toString());
        // The number is copied as stored, leading 0 included.
        assertEquals("09820012345", block.numberEdit.getText().toString());
    }

    @Test
    public void deleteRemovesARowOnlyAfterOk() {
        block.blockDb.addBlockedContact("Asha", "9810012345");
        block.blockDb.addBlockedContact("Ravi", "9820012345");
        // A new screen is opened because the rows were written after the block screen had built
        // its list.
        Activity screen = Phone.open(Photo_Contact_BlockActivity.class);
        ListView blocked = page(screen, 0);

        blocked.getAdapter().getView(0, null, blocked).findViewById(R.id.deletebutton1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the dialog posted to the main looper before the count is read; cancel keeps
        // both rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, blocked.getAdapter().getCount());

        blocked.getAdapter().getView(0, null, blocked).findViewById(R.id.deletebutton1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, blocked.getAdapter().getCount());
        // OK removed row 0, Asha, so Ravi moves up to row 0.
        assertEquals("Ravi", Phone.text(blocked, 0, R.id.textview2));
    }

    /** Rings with the caller-ID toast off, whose thread would show toasts while the test reads them. */
    private static void ring(String number) {
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit()
                .putBoolean(PreferenceClass.KEY_INCOMING, false).commit();
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        Phone.app().sendBroadcast(ringing);
        // sendBroadcast only queues the broadcast; idling the main looper delivers it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRingingBlockedNumberIsEndedAndLogged() {
        TelephonyStandIn.install();
        block.blockDb.addBlockedContact("Asha", "9810012345");
        // The counter is static, so counts are measured from this baseline rather than from zero.
        int ended = TelephonyStandIn.endedCalls;
        ring("+917000012345");
        assertEquals(ended, TelephonyStandIn.endedCalls);
        // The stored 9810012345 still matches the incoming +919810012345, and that call is ended.
        ring("+919810012345");
        assertEquals(ended + 1, TelephonyStandIn.endedCalls);

        ListView calls = page(Phone.open(Photo_Contact_BlockActivity.class), 1);
        assertEquals(1, calls.getAdapter().getCount());
        assertEquals("Asha", Phone.text(calls, 0, R.id.tv1));
        assertEquals("9810012345", Phone.text(calls, 0, R.id.tv2));
        // The log's date is two digits, two digits and four digits separated by dashes, followed
        // by the time.
        assertEquals(true, Phone.text(calls, 0, R.id.tv5).matches("\\d\\d-\\d\\d-\\d{4} .+"));
    }

    @Test
    public void aRingingCallRingsOnWhenTheBlockListCannotBeOpened() {
        TelephonyStandIn.install();
        block.blockDb.addBlockedContact("Asha", "9810012345");
        // A block list left by a newer version of the app, which this one cannot open.
        SQLiteDatabase newer = SQLiteDatabase.openDatabase(Phone.app().getDatabasePath("blocklist").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // Version 2 is above the one the app opens with, so the next open fails with a downgrade
        // error.
        newer.setVersion(2);
        newer.close();
        int ended = TelephonyStandIn.endedCalls;
        ring("+919810012345");
        // The failure is shown as a toast prefixed with exception at db, and the call is left
        // ringing.
        assertEquals(ended, TelephonyStandIn.endedCalls);
        assertEquals(true, ShadowToast.showedToast("exception at dbCan't downgrade database from version 2 to 1"));
    }
}
