package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.view.View;

class StdCodeClickListener implements View.OnClickListener {
	final Photo_HomeActivity activity;

    StdCodeClickListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		// A loaded ad is shown instead, and the STD code screen is not opened from here.
		if (activity.stdCodeAd.isLoaded()) {
			activity.stdCodeAd.show();
		}
		else {
			activity.startActivity(new Intent(activity.getApplicationContext(), Photo_STDCodeActivity.class));
		}
		
	}
}
