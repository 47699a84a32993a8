package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.phone.catalog.AppCatalogStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Before
    public void setUp() {
        Phone.setUp();
        CountryEntry.setAllEntries(new ArrayList());
    }

    @Test
    public void backShowsEachFetchedAppOnceAndHomeReturns() throws Exception {
        String icon = "drawable://" + R.drawable.idea;
        AppCatalogStandIn catalog = new AppCatalogStandIn(new String[] {"Torch", "com.example.torch", icon},
                new String[] {"Notes", "com.example.notes", icon}, new String[] {"Clock", "com.example.clock", icon});
        Photo_HomeActivity home = Phone.home(catalog.url());
        // The list was already fetched while Phone.home settled, so stopping the catalog here
        // shows that the exit screen needs only the stored list; the icons come from a drawable
        // resource, not the server.
        catalog.stop();
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // Back must have started the exit screen; follow opens it with that same intent.
        ExitActivity exit = (ExitActivity) Phone.follow(home);
        ListAdapter apps = ((GridView) exit.findViewById(R.id.exit_gridview)).getAdapter();
        Set<String> names = new HashSet<String>();
        for (int i = 0; i < apps.getCount(); i++) {
            names.add(((CountryEntry) apps.getItem(i)).getCountry());
            Phone.awaitIcon((ImageView) apps.getView(i, null, null).findViewById(R.id.exit_page_appicon));
        }
        // Three entries with three distinct names means each fetched app appears once.
        assertEquals(3, apps.getCount());
        assertEquals(Set.of("Torch", "Notes", "Clock"), names);

        exit.findViewById(R.id.home).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Photo_HomeActivity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoFetchedAppsTheGridIsEmpty() {
        ExitActivity exit = Phone.open(ExitActivity.class);
        assertEquals(0, ((GridView) exit.findViewById(R.id.exit_gridview)).getAdapter().getCount());
        assertTrue(exit.findViewById(R.id.home).isShown());
    }

    @Test
    public void aFailedShuffleShowsADialogThatItsButtonCloses() {
        // A null list, unlike an empty one, makes the exit screen show a dialog.
        CountryEntry.setAllEntries(null);
        Phone.open(ExitActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the queued dismissal so that isShowing reflects the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
