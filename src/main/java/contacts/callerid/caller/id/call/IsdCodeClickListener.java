package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.view.View;

class IsdCodeClickListener implements View.OnClickListener {
	final Photo_HomeActivity activity;

    IsdCodeClickListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		// A loaded ad is shown instead, and the ISD code screen is not opened from here.
		if (activity.isdCodeAd.isLoaded()) {
			activity.isdCodeAd.show();
		}
		else {
			activity.startActivity(new Intent(activity.getApplicationContext(), Photo_ISDCodeActivity.class));
		}
		
	}
}
