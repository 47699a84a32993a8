package contacts.callerid.caller.id.call;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

/**
 * Loads the call log off the main thread, then lists the calls with their type, date, duration,
 * operator, state and logo.
 */
class LoadCallLogsTask extends AsyncTask<Void, Void, Void> {
    final Photo_Recent_CallActivity activity;

    LoadCallLogsTask(Photo_Recent_CallActivity activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
        // The list is static, so an earlier visit's calls are dropped first.
        Photo_Recent_CallActivity.callLogs.clear();
    }

    protected Void doInBackground(Void[] params) {
        activity.loadCallLogs();
        return null;
    }

    protected void onPostExecute(Void result) {
        activity.callLogListView.setAdapter(new SimpleAdapter(activity, Photo_Recent_CallActivity.callLogs,
                R.layout.photo_call_row,
                new String[] {"phno", "no", "operator", "state", "date", "duration", "calltype", "icon"},
                new int[] {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.calltype, R.id.icon}));
    }
}
