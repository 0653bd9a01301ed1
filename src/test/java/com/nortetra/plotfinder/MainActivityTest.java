/*
 * Starts MainActivity under Robolectric and checks the search card, the markers that added points
 * produce, their ids and keyboard hiding. setUp relies on getMapAsync calling back before it
 * returns, so the array already holds the map when markers is read. addPoint picks a datum, types
 * both fields and clicks add.
 */
package com.nortetra.plotfinder;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nortetra.plotfinder.fragments.TouchableWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private SupportMapFragment mapFragment;

    private List<MarkerOptions> markers;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        // A captured local must be effectively final, so the lambda stores the map into an array.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        // This is the map's own list, so markers added later in each test show up here.
        markers = map[0].getMarkers();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /**
     * datum is the spinner position: 0 selects WGS84 and 1 selects PSD93.
     */
    private void addPoint(String easting, String northing, int datum) {
        ((Spinner) activity.findViewById(R.id.spinner_datum)).setSelection(datum);
        view(R.id.editText_easting).setText(easting);
        view(R.id.editText_northing).setText(northing);
        view(R.id.buttonAdd_point).performClick();
    }

    @Test
    public void startShowsMapAndSearchCard() {
        // The touch test dispatches events to this view, so it must be the TouchableWrapper.
        assertTrue(mapFragment.getView() instanceof TouchableWrapper);
        Spinner spinner = activity.findViewById(R.id.spinner_datum);
        assertEquals(2, spinner.getCount());
        assertEquals("WGS84", spinner.getItemAtPosition(0));
        assertEquals("PSD93", spinner.getItemAtPosition(1));
        assertTrue(view(R.id.editText_easting).isShown() && view(R.id.editText_northing).isShown());
        assertEquals("Add point", view(R.id.buttonAdd_point).getText().toString());
    }

    @Test
    public void addPointPutsMarkerOnMapAndClearsFields() {
        addPoint("500000", "2600000", 0);
        MarkerOptions first = markers.get(0);
        assertEquals("1", first.getTitle());
        // Easting 500000 lies on the UTM zone's central meridian, hence the exact longitude to
        // 1e-9, while latitude from northing 2600000 only gets a 0.01 tolerance.
        assertEquals(57.0, first.getPosition().longitude, 1e-9);
        assertEquals(23.51, first.getPosition().latitude, 0.01);
        assertEquals("", view(R.id.editText_easting).getText().toString());
        assertEquals("", view(R.id.editText_northing).getText().toString());

        // The same UTM values read as PSD93 must land east and north of the WGS84 point, and the
        // id moves on to 2.
        addPoint("500000", "2600000", 1);
        MarkerOptions shifted = markers.get(1);
        assertEquals("2", shifted.getTitle());
        assertTrue(shifted.getPosition().longitude > 57.0);
        assertTrue(shifted.getPosition().latitude > first.getPosition().latitude);
    }

    @Test
    public void emptyFieldAddsNoMarkerAndUsesNoId() {
        addPoint("500000", "", 0);
        addPoint("", "2600000", 0);
        // Text that is not a number, such as "-" or ".", is rejected like an empty field.
        addPoint("-", ".", 0);
        assertTrue(markers.isEmpty());
        addPoint("500000", "2600000", 0);
        // Rejected input uses up no id, so the first accepted point is still titled 1.
        assertEquals("1", markers.get(0).getTitle());
    }

    @Test
    public void touchEndingOnMapHidesKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(MainActivity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view(R.id.editText_easting), 0);
        View mapView = mapFragment.getView();
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 20, 0));
        // Down and move leave the keyboard up; only the up that ends the gesture hides it.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
