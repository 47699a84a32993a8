/*
 * Builds a market URI from the running package name, so the link follows whatever package the app
 * is installed under.
 */
package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
class RateClickListener implements View.OnClickListener {
	final Photo_HomeActivity activity;

    RateClickListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
