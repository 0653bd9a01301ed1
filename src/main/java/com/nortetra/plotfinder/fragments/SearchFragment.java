/*
 * Turns a typed UTM easting and northing into a latitude/longitude point and hands it to the
 * hosting activity. Creating the view builds the card form: a datum spinner, two number fields and
 * an add button. It also builds one proj4j transform from zone 40 metres to geographic degrees.
 * Each accepted click numbers the point, optionally shifts it, converts it, clears the fields and
 * passes the result to the listener taken from the host context in onAttach.
 */
package com.nortetra.plotfinder.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.nortetra.plotfinder.R;
import com.nortetra.plotfinder.model.Coordinate;
import com.nortetra.plotfinder.onAddPointListener;

import org.osgeo.proj4j.CRSFactory;
import org.osgeo.proj4j.CoordinateTransform;
import org.osgeo.proj4j.CoordinateTransformFactory;
import org.osgeo.proj4j.ProjCoordinate;

public class SearchFragment extends Fragment {

    private static final String TAG = "SearchFragment";

    private onAddPointListener onAddPointListener;

    /**
     * Numbers points from 1 upward; it rises only after both fields parse, so rejected input uses
     * up no number.
     */
    private int counter = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.cardview, container, false);

        final Spinner spinner = rootView.findViewById(R.id.spinner_datum);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.datum, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        final Button button = rootView.findViewById(R.id.buttonAdd_point);

        final EditText editEasting = rootView.findViewById(R.id.editText_easting);
        editEasting.requestFocus();

        final EditText editNorthing = rootView.findViewById(R.id.editText_northing);

        // UTM zone 40 (WGS84) to geographic longitude/latitude
        CoordinateTransformFactory ctFactory = new CoordinateTransformFactory();
        CRSFactory crsFactory = new CRSFactory();
        // Built once per view creation and reused by every click, so each conversion does not
        // rebuild the projections.
        final CoordinateTransform trans = ctFactory.createTransform(crsFactory.createFromParameters("WGS84",
                "+proj=utm +zone=40 +ellps=WGS84 +units=m +no_defs"), crsFactory.createFromParameters("WGS84",
                "+proj=longlat +ellps=WGS84 +datum=WGS84 +no_defs"));

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Either field empty means the click does nothing and the fields keep their text.
                if (editEasting.getText().length() > 0 && editNorthing.getText().length() > 0) {
                    double northing, easting;
                    try {
                        northing = Double.parseDouble(editNorthing.getText().toString());
                        easting = Double.parseDouble(editEasting.getText().toString());
                    } catch (NumberFormatException e) {
                        // Text such as "12a" is ignored without a message; the fields stay filled
                        // and counter is unchanged.
                        return;
                    }
                    counter++;

                    ProjCoordinate sourceP = new ProjCoordinate();
                    ProjCoordinate targetP = new ProjCoordinate();

                    // Second datum entry: shift the input onto WGS84
                    if (spinner.getSelectedItemPosition() == 1) {
                        // Index 1 is the second datum array entry; other positions use the typed
                        // values as they are, e.g. easting 500000 becomes 500289.588 only here.
                        easting += 289.588;
                        northing += 249.385;
                    }

                    sourceP.x = easting;
                    sourceP.y = northing;


                    // proj4j writes longitude into x and latitude into y, which is why targetP.y
                    // comes before targetP.x below.
                    trans.transform(sourceP, targetP);

                    // Stores the shifted easting and northing, not the typed ones, when the second
                    // datum is selected.
                    Coordinate coordinate = new Coordinate(counter, northing, easting, targetP.y, targetP.x);

                    Log.d(TAG, "Loc:" + coordinate.getLat() + "," + coordinate.getLon());

                    editEasting.setText("");
                    editNorthing.setText("");

                    // Runs after the fields are cleared, so the form is already reset when the
                    // host receives the point.
                    onAddPointListener.onAddPoint(coordinate);

                }
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement onAddPointListener for points to be delivered.
            onAddPointListener = (com.nortetra.plotfinder.onAddPointListener) context;
        } catch (ClassCastException e) {
            Log.d(TAG, e.toString());
        }
    }

}
