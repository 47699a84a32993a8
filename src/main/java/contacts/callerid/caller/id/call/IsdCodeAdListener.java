/*
 * Opens the ISD code screen once its interstitial ad is closed, and then asks the activity to
 * reloadAds. The load and failure callbacks are empty, so only closing the ad navigates.
 */
package contacts.callerid.caller.id.call;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class IsdCodeAdListener extends AdListener {
	final Photo_HomeActivity activity;

	IsdCodeAdListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }


    @Override
	public void onAdClosed() {
    	activity.startActivity(new Intent(activity.getApplicationContext(), Photo_ISDCodeActivity.class));
    	activity.reloadAds();
    }
  }
