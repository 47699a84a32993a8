/*
 * Checks the STD and ISD code screens reached from their home tiles. Each screen has one page that
 * finds a code by name and one that finds names by code. The helpers type into a page, clear the
 * old error, tap its button, and read the result only when the result panel is visible. Otherwise
 * they return null or an empty list, so an error check after a helper sees only that search's
 * message.
 */
package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodeLookupTest {

    @Before
    public void setUp() {
        Phone.setUp();
    }

    /** Taps the home screen's tile and returns the pages of the screen it opens. */
    private static List<Fragment> pagesOf(int tile) {
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        home.findViewById(tile).performClick();
        Activity screen = Phone.follow(home);
        // The screen holds its two pages in order: search by name, then search by code.
        return screen.getFragmentManager().getFragments();
    }

    private static String findCity(CityCodeFragment page, String city) {
        page.cityInput.setText(city);
        page.cityInput.setError(null);
        page.submitButton.performClick();
        return page.resultLayout.getVisibility() == View.VISIBLE ? page.stdCodeView.getText().toString() : null;
    }

    private static String findStdCode(StdCodeFragment page, String code) {
        page.codeInput.setText(code);
        page.codeInput.setError(null);
        ((View) page.codeInput.getParent()).findViewById(R.id.submit).performClick();
        return page.resultLayout.getVisibility() == View.VISIBLE ? page.cityNameView.getText().toString() : null;
    }

    @Test
    public void stdCodesAreFoundByCityAndCitiesByCode() {
        List<Fragment> pages = pagesOf(R.id.stdcodes_lay);
        CityCodeFragment byCity = (CityCodeFragment) pages.get(0);
        StdCodeFragment byCode = (StdCodeFragment) pages.get(1);

        assertEquals("022", findCity(byCity, "Mumbai"));
        // Lower-case input still finds Delhi.
        assertEquals("011", findCity(byCity, "delhi"));
        assertNull(findCity(byCity, "Atlantis"));
        assertEquals("Invalid City name.", byCity.cityInput.getError().toString());

        assertEquals("Mumbai", findStdCode(byCode, "22"));
        // The code shows with a 0 added in front of the typed 22.
        assertEquals("022", byCode.stdCodeView.getText().toString());
        assertNull(findStdCode(byCode, "999"));
        assertEquals("Invalid STD code.", byCode.codeInput.getError().toString());
        // An empty code gets the same message as an unknown one.
        assertNull(findStdCode(byCode, ""));
        assertEquals("Invalid STD code.", byCode.codeInput.getError().toString());
    }

    private static String findCountry(CountryCodeFragment page, String country) {
        page.countryInput.setText(country);
        page.countryInput.setError(null);
        page.searchButton.performClick();
        return page.resultLayout.getVisibility() == View.VISIBLE ? page.isdCodeView.getText().toString() : null;
    }

    private static List<String> findIsdCode(IsdCodeFragment page, String code) {
        page.isdCodeInput.setText(code);
        page.isdCodeInput.setError(null);
        page.searchButton.performClick();
        List<String> countries = new ArrayList<String>();
        ListAdapter list = page.resultList.getAdapter();
        // Rows are read only while the result layout is visible, so rows left from an earlier
        // search are not counted after a failed one.
        for (int i = 0; page.layout.getVisibility() == View.VISIBLE && i < list.getCount(); i++) {
            countries.add(((android.widget.TextView) list.getView(i, null, page.resultList).findViewById(R.id.tv1))
                    .getText().toString());
        }
        return countries;
    }

    @Test
    public void isdCodesAreFoundByCountryAndCountriesByCode() {
        List<Fragment> pages = pagesOf(R.id.isdcodes_lay);
        CountryCodeFragment byCountry = (CountryCodeFragment) pages.get(0);
        IsdCodeFragment byCode = (IsdCodeFragment) pages.get(1);

        assertEquals("91", findCountry(byCountry, "India"));
        assertNull(findCountry(byCountry, "Narnia"));
        assertEquals("Invalid Country name.", byCountry.countryInput.getError().toString());

        List<String> one = findIsdCode(byCode, "1");
        // Code 1 is shared, so both countries are listed.
        assertEquals(true, one.contains("United States") && one.contains("Canada"));
        assertEquals(List.of("United Kingdom"), findIsdCode(byCode, "44"));
        assertEquals(List.of(), findIsdCode(byCode, ""));
        // Unlike on the STD page, an empty ISD code gets its own message.
        assertEquals("Enter any ISD code.", byCode.isdCodeInput.getError().toString());
        assertEquals(List.of(), findIsdCode(byCode, "999"));
        assertEquals("Invalid ISD code.", byCode.isdCodeInput.getError().toString());
    }
}
