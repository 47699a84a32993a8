package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app from its launcher and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final int[] TILES = {R.id.search_lay, R.id.contacts_lay, R.id.calllogs_lay, R.id.callblock_lay,
            R.id.stdcodes_lay, R.id.isdcodes_lay, R.id.callsetting_lay, R.id.rate_lay};

    @Test
    public void splashPreparesTheCodeDatabaseAndOpensHome() {
        Phone.setUp();
        Photo_SplashActivity splash = Phone.open(Photo_SplashActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(splash.getDatabasePath("dontcopycodelocation").exists());
        assertEquals(15.0, Photo_SplashActivity.version, 0);

        Photo_HomeActivity home = (Photo_HomeActivity) Phone.follow(splash);
        StringBuilder screen = new StringBuilder("Home screen: " + home.getTitle() + "\n");
        View bar = home.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        int barColor = ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor();
        screen.append(String.format("action bar colour #%06X%n", barColor & 0xFFFFFF));
        assertEquals(home.getResources().getColor(R.color.backroundcolor), barColor);
        for (int tile : TILES) {
            View view = home.findViewById(tile);
            String word = ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
            assertTrue(view.hasOnClickListeners());
            assertTrue(word.length() > 0);
            screen.append("tile: ").append(word).append('\n');
        }
        View banner = home.findViewById(R.id.google_ad_banner);
        assertNotNull(banner);
        screen.append("ad banner stand-in: ").append(banner.getClass().getSimpleName());
        System.out.println(screen);
    }
}
