/*
 * Draws each added Coordinate as a marker titled with its id on the map the fragment hands back,
 * and hides the soft keyboard when the map reports a touch. onAddPoint needs onMapReady to have
 * run first, because map is set only there.
 */
package com.nortetra.plotfinder;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nortetra.plotfinder.model.Coordinate;

/**
 * Hosts the map and the search card: added points become markers, and a touch on the map hides
 * the keyboard.
 */
public class MainActivity extends FragmentActivity implements onAddPointListener, onMapTouchedListener, OnMapReadyCallback {

    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
    }

    @Override
    public void onAddPoint(Coordinate coordinate) {
        // Positions the marker from lat and lon, not the UTM values; id 2 gives the title "2".
        map.addMarker(new MarkerOptions().position(new LatLng(coordinate.getLat(), coordinate.getLon()))
                .title(String.valueOf(coordinate.getId())));
    }

    @Override
    public void onMapTouch() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's token covers the whole window, so the keyboard hides whichever field
        // has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
