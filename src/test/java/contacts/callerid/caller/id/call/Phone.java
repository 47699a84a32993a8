package contacts.callerid.caller.id.call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import com.phone.provider.PhoneProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The phone the tests run the app on: its contacts, call log, permissions and background work. */
final class Phone {
    private static final PausedExecutorService background = new PausedExecutorService();
    /** Every cursor that the contacts and call-log stand-in has handed out since {@link #setUp}. */
    static final List<Cursor> queried = new ArrayList<>();

    public static class QueriedPhoneProvider extends PhoneProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            queried.add(cursor);
            return cursor;
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the contacts and call-log stand-in and runs AsyncTasks only in {@link #settle}. */
    static void setUp(String... grantedPermissions) {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY + ";" + CallLog.AUTHORITY;
        queried.clear();
        Robolectric.buildContentProvider(QueriedPhoneProvider.class).create(info);
        ShadowPausedAsyncTask.overrideExecutor(background);
        shadowOf(app()).grantPermissions(grantedPermissions);
    }

    static Uri addContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        return app().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    static void addCall(String number, String cachedName, int type, long date, long seconds) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, cachedName);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, seconds);
        app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /** Runs the pending background work and what it posts to the main thread. */
    static void settle() {
        for (int i = 0; i < 3; i++) {
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the view with the given id in the list's row at the position. */
    static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** The drawable resource that the image view with the given id shows in the list's row. */
    static int image(ListView list, int position, int id) {
        ImageView image = (ImageView) list.getAdapter().getView(position, null, list).findViewById(id);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Long-presses the list's row and picks the context menu item with the given title. */
    static void longPress(Activity activity, ListView list, int position, String title) {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, 0);
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, list, null);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                activity.onContextItemSelected(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The share item's chooser, and the text it shares. */
    static String share(Activity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_like));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Waits for the image loader to show a loaded icon, not its grey placeholder. */
    static void awaitIcon(ImageView image) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(24, 24) != 0xFFC8C8C8) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no icon was loaded");
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Opens the home screen with its app list fetched from the given address. */
    static Photo_HomeActivity home(String serverUrl) {
        ActivityController<Photo_HomeActivity> controller = Robolectric.buildActivity(Photo_HomeActivity.class);
        controller.get().serverUrl = serverUrl;
        controller.setup();
        settle();
        return controller.get();
    }

    /** Opens the activity that the given one started last, as the phone would. */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
