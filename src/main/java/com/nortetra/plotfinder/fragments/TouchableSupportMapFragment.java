/*
 * Puts the Google map view inside a TouchableWrapper so the host activity hears each released
 * touch on the map. The activity is cast to onMapTouchedListener in onAttach. onAttach runs before
 * onCreateView in the fragment lifecycle, so that listener is already set when the wrapper is
 * created.
 */
package com.nortetra.plotfinder.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortetra.plotfinder.onMapTouchedListener;
import com.google.android.gms.maps.SupportMapFragment;

public class TouchableSupportMapFragment extends SupportMapFragment {

    private static final String TAG = "SupportMapFragment";

    private onMapTouchedListener onMapTouchedListener;

    private View mOriginalContentView;

    private TouchableWrapper mTouchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState);
        mTouchView = new TouchableWrapper(getActivity(), onMapTouchedListener);
        // The map view becomes the wrapper's child, so every touch passes through the wrapper's
        // dispatch first.
        mTouchView.addView(mOriginalContentView);
        return mTouchView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onMapTouchedListener = (com.nortetra.plotfinder.onMapTouchedListener) activity;
        } catch (ClassCastException e) {
            Log.d(TAG, e.toString());
        }
    }

}
