/*
 * Checks number lookup on the search screen. The screen is reached from home with location already
 * granted, so the tile opens it without asking. submit picks a country in the spinner, types a
 * number and presses submit, idling the main looper after each step so listeners and posted work
 * run. A match fills the name, operator, state, country, operator logo and a map marker; bad input
 * shows a field error or an alert.
 */
package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Photo_Search_CallActivity search;

    @Before
    public void setUp() {
        Phone.setUp(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Gives the lookup a contact whose number the first test searches, so the name field can
        // show it.
        Phone.addContact("Asha", "9810012345");
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        home.findViewById(R.id.search_lay).performClick();
        search = (Photo_Search_CallActivity) Phone.follow(home);
    }

    private void submit(int country, String number) {
        search.countrySpinner.setSelection(country);
        // Lets the spinner's selection reach its listener before the number is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        search.numberInput.setText(number);
        // Clears the previous error so that each assertion sees only this submission's error.
        search.numberInput.setError(null);
        search.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        return ((android.widget.TextView) search.findViewById(id)).getText().toString();
    }

    @Test
    public void anIndianNumberShowsContactOperatorStateLogoAndMapMarker() {
        assertEquals("INDIA", search.countrySpinner.getItemAtPosition(0));
        submit(0, "9810012345");
        assertEquals("Asha", shown(R.id.name));
        assertEquals("Airtel", shown(R.id.operator));
        assertEquals("Delhi", shown(R.id.state));
        assertEquals("INDIA", shown(R.id.country));
        assertEquals(R.drawable.airtel, shadowOf(search.operatorLogo.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, search.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, search.mapLayout.getVisibility());
        // The first marker placed on the map holds the looked-up location.
        MarkerOptions marker = search.googleMap.markers.get(0);
        assertEquals(28.6139, marker.position.latitude, 1e-6);
        assertEquals(77.2090, marker.position.longitude, 1e-6);
        assertEquals("http://play.google.com/store/apps/details?id=contacts.callerid.caller.id.call", Phone.share(search));
    }

    @Test
    public void eachCountryTakesItsOwnCodeFromTheNumber() {
        // Each submit replaces the previous result. Positions 1 to 3 pick other countries, and the
        // third submission shows that a number written with +1 and spaces is accepted.
        submit(0, "9167123456");
        assertEquals("Mumbai", shown(R.id.state));
        submit(1, "4155550100");
        assertEquals("California", shown(R.id.state));
        assertEquals("USA", shown(R.id.country));
        assertEquals(-119.4179, search.googleMap.markers.get(0).position.longitude, 1e-6);
        submit(2, "+1 416 555 0100");
        assertEquals("Ontario", shown(R.id.state));
        submit(3, "03001234567");
        assertEquals("Mobilink", shown(R.id.operator));
        assertEquals(R.drawable.moblink, shadowOf(search.operatorLogo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEmptyOrShortNumberIsRefusedOnTheField() {
        submit(0, "");
        assertEquals("Please enter number", search.numberInput.getError().toString());
        // Five digits fail the 10-digit minimum, and the result area stays hidden.
        submit(0, "98100");
        assertEquals("Enter atleast 10 digits", search.numberInput.getError().toString());
        assertEquals(View.GONE, search.mainLayout.getVisibility());
    }

    @Test
    public void anUnknownSeriesShowsAnAlertThatOkCloses() {
        // Ten digits pass the length check, but the series is unknown, so an alert appears instead
        // of results.
        submit(0, "5555512345");
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(View.GONE, search.mainLayout.getVisibility());
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the queued dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
