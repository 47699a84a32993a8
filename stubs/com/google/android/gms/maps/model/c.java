/* Stand-in for Google's camera position and its builder (a renderer): target and zoom. */
package com.google.android.gms.maps.model;

public class c {
    public LatLng target;
    public float zoom;

    public c a(LatLng target) {
        this.target = target;
        return this;
    }

    public c a(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public c a() {
        return this;
    }
}
