/* Stand-in for Google's ad request (an ad service): carries nothing, since no ad ever loads. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
