/* Stand-in for Google's map (a renderer): keeps the markers and camera it is given and draws
 * nothing. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public b camera;
    private final UiSettings uiSettings = new UiSettings();

    public void a(int mapType) {
    }

    public UiSettings n() {
        return uiSettings;
    }

    public void f() {
        markers.clear();
    }

    public void a(MarkerOptions marker) {
        markers.add(marker);
    }

    public void b(b cameraUpdate) {
        camera = cameraUpdate;
    }
}
