// Stand-in for the Google Maps client's SupportMapFragment, which needs Google Play services on a
// device: it shows a blank view and hands over a GoogleMap that only keeps its markers.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /**
     * Calls back at once, unlike the real fragment's asynchronous callback.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
