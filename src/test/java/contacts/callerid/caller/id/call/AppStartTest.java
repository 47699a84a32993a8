/*
 * Drives a first start from end to end. It opens the splash screen and checks that it finishes,
 * writes its code database and starts the home activity. It then opens home against a local app
 * catalog served by AppCatalogStandIn and checks the action bar colour, the eight tiles, the
 * more-apps grid and the ad banner, printing each as it goes.
 */
package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.phone.catalog.AppCatalogStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app from its launcher and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The eight home tiles; each must have a click listener and a non-empty label in its first
     * child.
     */
    private static final int[] TILES = {R.id.search_lay, R.id.contacts_lay, R.id.calllogs_lay, R.id.callblock_lay,
            R.id.stdcodes_lay, R.id.isdcodes_lay, R.id.callsetting_lay, R.id.rate_lay};

    @Test
    public void splashPreparesTheCodeDatabaseAndOpensHome() throws Exception {
        Phone.setUp();
        Photo_SplashActivity splash = Phone.open(Photo_SplashActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(splash.getDatabasePath("dontcopycodelocation").exists());
        // A delta of 0 makes this an exact match.
        assertEquals(15.0, Photo_SplashActivity.version, 0);
        assertEquals(Photo_HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The home screen, with the app-catalog stand-in on this machine serving one app.
        AppCatalogStandIn catalog = new AppCatalogStandIn(new String[] {"Torch", "com.example.torch", ""});
        Photo_HomeActivity home = Phone.home(catalog.url());
        // The grid is read only after the catalog stops, so its first item must already be loaded
        // when Phone.home returns.
        catalog.stop();
        StringBuilder screen = new StringBuilder("Home screen: " + home.getTitle() + "\n");
        View bar = home.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        // The bar's background is read from its private mBackground field; the cast requires it to
        // be a plain colour drawable.
        int barColor = ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor();
        // The mask drops the alpha byte, so 0xFF3F51B5 prints as #3F51B5.
        screen.append(String.format("action bar colour #%06X%n", barColor & 0xFFFFFF));
        assertEquals(home.getResources().getColor(R.color.backroundcolor), barColor);
        for (int tile : TILES) {
            View view = home.findViewById(tile);
            String word = ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
            assertTrue(view.hasOnClickListeners() && word.length() > 0);
            screen.append("tile: ").append(word).append('\n');
        }
        GridView apps = (GridView) home.findViewById(R.id.bottom_gridview);
        screen.append("more apps: ").append(((CountryEntry) apps.getAdapter().getItem(0)).getCountry()).append('\n');
        assertTrue(home.findViewById(R.id.google_ad_banner) instanceof AdView);
        screen.append("ad banner: the AdView stand-in, empty");
        System.out.println(screen);
    }
}
