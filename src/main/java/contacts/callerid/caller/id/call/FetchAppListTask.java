package contacts.callerid.caller.id.call;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Fetches the app list off the main thread, then hands it to pendingAppList and asks the home
 * handler (message 0) to show it.
 */
class FetchAppListTask extends AsyncTask<Void, Void, Void> {
    final Photo_HomeActivity activity;

    FetchAppListTask(Photo_HomeActivity activity) {
        this.activity = activity;
    }

    protected Void doInBackground(Void[] params) {
        activity.fetchAppList();
        return null;
    }

    protected void onPostExecute(Void result) {
        activity.pendingAppList = new ArrayList(activity.appList);
        activity.handler.sendEmptyMessage(0);
    }
}
