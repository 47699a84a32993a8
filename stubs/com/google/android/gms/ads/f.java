/* Stand-in for Google's ad request builder (an ad service). */
package com.google.android.gms.ads;

public class f {
    public AdRequest a() {
        return new AdRequest();
    }
}
