/*
 * Completes a row tap that showed an ad instead of navigating, so the user still reaches the call
 * details.
 */
package contacts.callerid.caller.id.call;

import android.content.Intent;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final Photo_Recent_CallActivity activity;

    InterstitialAdListener(Photo_Recent_CallActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens Photo_CallActivity once the ad is closed.
     */
    public void onAdClosed() {
        // The Intent is built with the application context, but the activity starts it.
        activity.startActivity(new Intent(activity.getApplicationContext(), Photo_CallActivity.class));
    }
}
