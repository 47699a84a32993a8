/*
 * Checks the caller-ID toasts. A ringing broadcast shows the operator and state from a background
 * ReceiverToastThread, and an outgoing-call broadcast shows them at once. Each number format
 * resolves to the same code, and the two settings switches turn both toasts off. setUp opens the
 * splash screen so that the code database exists before any lookup.
 */
package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallerIdTest {

    @Before
    public void setUp() {
        Phone.setUp();
        Phone.open(Photo_SplashActivity.class);
    }

    private static void ring(String number) {
        Phone.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resets the toasts first, so the text returned belongs to this call, or is null when no toast
     * was shown.
     */
    private static String dial(String number) {
        ShadowToast.reset();
        Phone.app().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a toast with the text was shown within about a second. */
    private static boolean toastShown(String text) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            if (ShadowToast.showedToast(text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Waits until the ReceiverToastThreads of this test's rings have shown their last toast. */
    private static void awaitToastThreads() throws InterruptedException {
        // Joins every live ReceiverToastThread, so none of their toasts lands after the next
        // ShadowToast.reset.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ReceiverToastThread) {
                thread.join();
            }
        }
    }

    @Test
    public void ringingAndOutgoingCallsShowTheOperatorAndState() throws Exception {
        ring("+919810012345");
        assertTrue(toastShown("Airtel, Delhi"));
        awaitToastThreads();
        assertEquals("Vodafone, Mumbai", dial("9820012345"));
        // 123 has too few digits for any code.
        assertEquals("Number not found.", dial("123"));
    }

    @Test
    public void everyNumberFormatOfTheListsGivesItsCode() {
        assertEquals("Idea, Kerala", dial("+919847012345"));
        assertEquals("Idea, Kerala", dial("919847012345"));
        assertEquals("Idea, Kerala", dial("09847012345"));
        assertEquals("United States, California", dial("+14155550100"));
        assertEquals("United States, California", dial("14155550100"));
        // +9198 is too short once its country code is removed.
        assertEquals("Number not found.", dial("+9198"));
    }

    @Test
    public void theSettingTileOpensBothSwitchesAndTheirOffStopsTheToasts() throws Exception {
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        home.findViewById(R.id.callsetting_lay).performClick();
        PreferenceActivity settings = (PreferenceActivity) Phone.follow(home);
        SwitchPreference incoming = (SwitchPreference) settings.findPreference(PreferenceClass.KEY_INCOMING);
        SwitchPreference outgoing = (SwitchPreference) settings.findPreference(PreferenceClass.KEY_OUTGOING);
        // Both switches start on.
        assertTrue(incoming.isChecked() && outgoing.isChecked());

        incoming.setChecked(false);
        outgoing.setChecked(false);
        ShadowToast.reset();
        ring("+919840012345");
        assertFalse(toastShown("Airtel, Chennai"));
        // With outgoing off no toast is shown at all, so the latest text is null.
        assertEquals(null, dial("9840012345"));
    }
}
