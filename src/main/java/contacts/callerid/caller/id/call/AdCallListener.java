/*
 * Interstitial ad listener for Photo_All_ContactsActivity: when the ad is closed it opens
 * Photo_Contact_CallActivity, so the contact screen still follows the ad, while a load failure
 * does nothing.
 */
package contacts.callerid.caller.id.call;

import android.content.Intent;

class AdCallListener extends com.google.android.gms.ads.AdListener {
    final Photo_All_ContactsActivity activity;

    AdCallListener(Photo_All_ContactsActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(int errorCode) {

    }

    public void onAdClosed() {
        this.activity.startActivity(new Intent(
                this.activity.getApplicationContext(),
                Photo_Contact_CallActivity.class));
    }
}
