/* Stand-in for Google's interstitial ad (an ad service): it never loads, so d() is always false
 * and callers take their no-ad path. */
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    public i(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
    }

    public void a(AdRequest request) {
    }

    public boolean d() {
        return false;
    }

    public void g() {
    }
}
