/* Stand-in for StartApp's ad (an ad service): nothing ever loads or shows. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
    }

    public void onBackPressed() {
    }
}
