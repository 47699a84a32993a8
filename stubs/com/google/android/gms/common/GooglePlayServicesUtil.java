/* Stand-in for Google Play services' availability check: reports it available (0), so the map
 * stand-in is used. */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
