package contacts.callerid.caller.id.call;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

/**
 * Loads the contacts off the main thread, then lists them with their operator, state and logo.
 */
class ContactsLoadTask extends AsyncTask<Void, Void, Void> {
    final Photo_All_ContactsActivity activity;

    ContactsLoadTask(Photo_All_ContactsActivity activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
        // The list is static, so an earlier visit's entries are dropped first.
        Photo_All_ContactsActivity.contactList.clear();
    }

    protected Void doInBackground(Void[] params) {
        activity.loadContacts();
        return null;
    }

    protected void onPostExecute(Void result) {
        activity.contactListView.setAdapter(new SimpleAdapter(activity, Photo_All_ContactsActivity.contactList,
                R.layout.photo_call_row,
                new String[] {"name", "no", "operator", "state", "icon"},
                new int[] {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.icon}));
    }
}
