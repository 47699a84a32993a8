/* Stand-in for Google's interstitial ad (an ad service), under its long names: it never loads. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends i {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public boolean isLoaded() {
        return d();
    }

    public void show() {
        g();
    }
}
