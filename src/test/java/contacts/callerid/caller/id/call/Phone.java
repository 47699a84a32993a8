package contacts.callerid.caller.id.call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.phone.provider.PhoneProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The phone the tests run the app on: its contacts, call log, permissions and background work. */
final class Phone {
    private static final PausedExecutorService background = new PausedExecutorService();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the contacts and call-log stand-in and runs AsyncTasks only in {@link #settle}. */
    static void setUp(String... grantedPermissions) {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY + ";" + CallLog.AUTHORITY;
        Robolectric.buildContentProvider(PhoneProvider.class).create(info);
        ShadowPausedAsyncTask.overrideExecutor(background);
        shadowOf(app()).grantPermissions(grantedPermissions);
    }

    static void addContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        app().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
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
