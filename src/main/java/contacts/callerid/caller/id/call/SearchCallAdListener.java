package contacts.callerid.caller.id.call;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SearchCallAdListener extends AdListener {
	final Photo_HomeActivity activity;

    SearchCallAdListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    /**
     * Opens the search screen, then calls reloadAds. onAdLoaded and onAdFailedToLoad do nothing,
     * so only onAdClosed navigates.
     */
    @Override
    public void onAdClosed() {
    	activity.startActivity(new Intent(activity.getApplicationContext(), Photo_Search_CallActivity.class));
    	activity.reloadAds();
    }
  }
