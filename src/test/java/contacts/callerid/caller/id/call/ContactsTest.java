/*
 * Checks the contacts screen reached from the home tile. The four contacts added in setUp are
 * listed once with operator, state and logo. A tapped contact opens a detail page that calls or
 * messages it, and a long press adds it to the block list. The numbers cover a spaced
 * international form, a leading 0, a plain 10-digit number and one too short for any code.
 */
package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() {
        Phone.setUp(Manifest.permission.READ_CONTACTS);
        // The spaces and +91 do not stop the lookup, which gives Airtel, Delhi.
        Phone.addContact("Asha", "+91 98100 12345");
        Phone.addContact("Ravi", "09820012345");
        // Too short for a code, so the row shows Number not found., an empty state and the invalid
        // logo.
        Phone.addContact("Short", "123");
        Phone.addContact("Meena", "9167123456");
    }

    private static Photo_All_ContactsActivity openContacts() {
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        home.findViewById(R.id.contacts_lay).performClick();
        return (Photo_All_ContactsActivity) Phone.follow(home);
    }

    @Test
    public void contactsAreListedOnceWithOperatorStateAndLogo() {
        openContacts();
        // A second opening still lists four rows, not eight.
        Photo_All_ContactsActivity contacts = openContacts();
        ListView list = contacts.contactListView;
        assertEquals(4, list.getAdapter().getCount());
        String[][] expected = {{"Asha", "Airtel", "Delhi"}, {"Ravi", "Vodafone", "Mumbai"}, {"Short", "Number not found.", ""},
                {"Meena", "Vodafone", "Mumbai"}};
        int[] logos = {R.drawable.airtel, R.drawable.vodafone, R.drawable.invalid, R.drawable.vodafone};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], Phone.text(list, i, R.id.tv1));
            assertEquals(expected[i][1], Phone.text(list, i, R.id.tv3));
            assertEquals(expected[i][2], Phone.text(list, i, R.id.tv4));
            assertEquals(logos[i], Phone.image(list, i, R.id.icon));
        }
        for (Cursor cursor : Phone.queried) {
            // Every cursor opened through Phone must be closed once the list is built.
            assertTrue(cursor.isClosed());
        }
        assertEquals("http://play.google.com/store/apps/details?id=contacts.callerid.caller.id.call",
                Phone.share(contacts));
    }

    @Test
    public void aTappedContactShowsItsDetailsAndCallsOrMessagesIt() {
        Photo_All_ContactsActivity contacts = openContacts();
        ListView list = contacts.contactListView;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Photo_Contact_CallActivity detail = (Photo_Contact_CallActivity) Phone.follow(contacts);
        assertEquals("Asha", detail.phoneNumberText.getText().toString());
        // The detail number keeps only the digits of +91 98100 12345.
        assertEquals("919810012345", detail.contactNoText.getText().toString());
        assertEquals("Airtel", detail.operatorText.getText().toString());
        assertEquals("Delhi", detail.stateText.getText().toString());

        detail.callButton.performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        // The call button starts the call directly with ACTION_CALL rather than opening the
        // dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:919810012345", call.getDataString());
        detail.msgButton.performClick();
        Intent message = shadowOf(detail).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", message.getType());
        assertEquals("919810012345", message.getStringExtra("address"));
    }

    @Test
    public void aLongPressAddsTheContactToTheBlockList() {
        Photo_All_ContactsActivity contacts = openContacts();
        Phone.longPress(contacts, contacts.contactListView, 1, "Add to Block list");
        Cursor blocked = contacts.blockDb.getBlockedContacts();
        blocked.moveToLast();
        assertEquals("Ravi", blocked.getString(1));
        // The block list stores the number as saved, with its leading 0, unlike the detail page.
        assertEquals("09820012345", blocked.getString(2));
    }
}
