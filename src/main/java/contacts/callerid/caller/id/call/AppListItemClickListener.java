package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped app, whose package name the entry holds as its ISD code.
 */
class AppListItemClickListener implements AdapterView.OnItemClickListener {
    final Photo_HomeActivity activity;
    final ArrayList appsList;

    AppListItemClickListener(Photo_HomeActivity activity, ArrayList appsList) {
        this.activity = activity;
        this.appsList = appsList;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        CountryEntry entry = (CountryEntry) appsList.get(position);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + entry.getIsdCode())));
    }
}
