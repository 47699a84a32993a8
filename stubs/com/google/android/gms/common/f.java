/* Stand-in for Google Play services' availability check: reports it available (0), so the map
 * stand-in is used. */
package com.google.android.gms.common;

import android.content.Context;

public class f {

    public static int a(Context context) {
        return 0;
    }
}
