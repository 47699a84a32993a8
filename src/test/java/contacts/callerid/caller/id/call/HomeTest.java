/*
 * Drives the home screen's tiles, its rate and share actions, and its app grid. Each tile asks for
 * its own permission group. When a rationale is due, a refusal shows a dialog whose OK asks again;
 * otherwise it shows a toast pointing to settings, and a later grant starts the tile's screen. The
 * app grid appears only when the catalog at serverUrl answers, and it leaves out this app's own
 * package. setUp grants nothing and empties the shared fetched list, so the tile taps in these
 * tests ask for permissions.
 */
package contacts.callerid.caller.id.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.phone.catalog.AppCatalogStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Permission groups in the order each tile must request them; the contacts and call-block
     * tiles share CONTACTS.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS};
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS};

    @Before
    public void setUp() {
        Phone.setUp();
        CountryEntry.setAllEntries(new ArrayList());
    }

    /**
     * One PERMISSION_DENIED per permission, so a request for 4 permissions gets 4 refusals.
     */
    private static int[] denied(int count) {
        int[] results = new int[count];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        return results;
    }

    /** Taps the tile and answers its permission request with a refusal. */
    private static ShadowActivity.PermissionsRequest refuse(Photo_HomeActivity home, int tile, String[] permissions) {
        home.findViewById(tile).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Compared as lists, so the order of the requested permissions must match too.
        assertEquals(Arrays.asList(permissions), Arrays.asList(request.requestedPermissions));
        // Drains any started activity so that the checks after the refusal see only what the
        // result itself starts.
        shadowOf(home).getNextStartedActivity();
        // Replies under the request's own code, as the activity would receive it from Android.
        home.onRequestPermissionsResult(request.requestCode, permissions, denied(permissions.length));
        return request;
    }

    @Test
    public void refusalWithRationaleShowsADialogWhoseOkAsksAgainForTheSamePermissions() {
        // Nothing answers at this address, so no app grid loads and the tests see only the tiles.
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        Object[][] tiles = {{R.id.search_lay, LOCATION}, {R.id.contacts_lay, CONTACTS},
                {R.id.callblock_lay, CONTACTS}, {R.id.calllogs_lay, PHONE}};
        for (Object[] tile : tiles) {
            String[] permissions = (String[]) tile[1];
            for (String permission : permissions) {
                // With a rationale due, a refusal takes the dialog path instead of the toast path.
                shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
            ShadowActivity.PermissionsRequest refused = refuse(home, (Integer) tile[0], permissions);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs what the OK button posted before the new request is read.
            Phone.settle();
            ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
            // A different request object proves that OK asked again rather than leaving the
            // refused request as the last one.
            assertTrue(again != refused);
            // The repeat keeps the same code, so the same result handling applies to it.
            assertEquals(refused.requestCode, again.requestCode);
            assertEquals(Arrays.asList(permissions), Arrays.asList(again.requestedPermissions));
            for (String permission : permissions) {
                shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
            }
        }
    }

    @Test
    public void refusalWithoutRationaleShowsAToastAndAGrantOpensTheScreen() {
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        Object[][] tiles = {{R.id.search_lay, LOCATION, Photo_Search_CallActivity.class},
                {R.id.contacts_lay, CONTACTS, Photo_All_ContactsActivity.class},
                {R.id.callblock_lay, CONTACTS, Photo_Contact_BlockActivity.class},
                {R.id.calllogs_lay, PHONE, Photo_Recent_CallActivity.class}};
        for (Object[] tile : tiles) {
            String[] permissions = (String[]) tile[1];
            // Clears earlier tiles' toasts so that the latest toast belongs to this refusal.
            ShadowToast.reset();
            ShadowActivity.PermissionsRequest request = refuse(home, (Integer) tile[0], permissions);
            assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
            // A refusal starts no screen.
            assertNull(shadowOf(home).getNextStartedActivity());

            // A zeroed int array means PERMISSION_GRANTED for every permission, answered under the
            // refused request's code.
            home.onRequestPermissionsResult(request.requestCode, permissions, new int[permissions.length]);
            assertEquals(((Class<?>) tile[2]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rateOpensTheStorePageAndShareOffersTheStoreLink() {
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        home.findViewById(R.id.rate_lay).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store page is addressed by this app's package name.
        assertEquals("market://details?id=contacts.callerid.caller.id.call", rate.getDataString());

        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_like));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser; the shared text sits in the wrapped intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=contacts.callerid.caller.id.call",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fetchedAppsOtherThanThisOneShowInAGridThatOpensTheirStorePage() throws Exception {
        // A local image file, so icon loading needs no server.
        String icon = "file://" + new File("res/drawable/airtel.png").getAbsolutePath();
        // The catalog lists this app itself and one other app.
        AppCatalogStandIn catalog = new AppCatalogStandIn(
                new String[] {"Caller ID", "contacts.callerid.caller.id.call", icon},
                new String[] {"Torch", "com.example.torch", icon});
        try {
            Photo_HomeActivity home = Phone.home(catalog.url());
            assertEquals(View.VISIBLE, home.findViewById(R.id.link_layout).getVisibility());
            GridView grid = (GridView) home.findViewById(R.id.bottom_gridview);
            // Only Torch remains, because the app's own package is left out of the grid.
            assertEquals(1, grid.getAdapter().getCount());
            // The grid is laid out across the full screen width.
            assertEquals(home.getResources().getDisplayMetrics().widthPixels, grid.getWidth());
            View row = grid.getAdapter().getView(0, null, grid);
            assertEquals("Torch", ((TextView) row.findViewById(R.id.exit_page_appname)).getText().toString());
            ImageView image = (ImageView) row.findViewById(R.id.exit_page_appicon);
            Phone.awaitIcon(image);

            // Tapping a tile opens the store page for that tile's package.
            grid.performItemClick(row, 0, 0);
            assertEquals("market://details?id=com.example.torch", shadowOf(home).getNextStartedActivity().getDataString());
        } finally {
            catalog.stop();
        }
    }

    @Test
    public void aCatalogThatDoesNotAnswerLeavesNoGridAndNoError() {
        Photo_HomeActivity home = Phone.home("http://127.0.0.1:9/");
        // A fetch that gets no answer hides the link area, shows no error dialog and leaves the
        // shared list empty.
        assertEquals(View.GONE, home.findViewById(R.id.link_layout).getVisibility());
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(CountryEntry.getAllEntries().isEmpty());
    }
}
