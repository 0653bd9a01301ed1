// Stand-in for the Google Maps client's map: it draws nothing and keeps the markers added to it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();

    /**
     * Unlike the real map, returns no Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
