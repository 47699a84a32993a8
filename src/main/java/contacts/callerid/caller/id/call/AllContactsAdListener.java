package contacts.callerid.caller.id.call;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AllContactsAdListener extends AdListener {
	final Photo_HomeActivity activity;

    AllContactsAdListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    /**
     * Opens the all-contacts screen, then calls reloadAds. a() and onAdFailedToLoad do nothing, so
     * only c() navigates.
     */
    @Override
    public void c() {
    	 activity.startActivity(new Intent(activity.getApplicationContext(), Photo_All_ContactsActivity.class));
    	 
    	 activity.reloadAds();
    }
  }
