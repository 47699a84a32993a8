/* Stand-in for Google's camera update (a renderer): the camera position it moves to. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.c;

public class b {
    public final c position;

    private b(c position) {
        this.position = position;
    }

    public static b a(c position) {
        return new b(position);
    }
}
