/*
 * A FrameLayout that tells a listener each time a touch gesture ends, while still passing every
 * event to its children unchanged.
 */
package com.nortetra.plotfinder.fragments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.nortetra.plotfinder.onMapTouchedListener;

public class TouchableWrapper extends FrameLayout {

    private onMapTouchedListener onMapTouchedListener;

    public TouchableWrapper(@NonNull Context context, @NonNull onMapTouchedListener onMapTouchedListener) {
        super(context);
        this.onMapTouchedListener = onMapTouchedListener;
    }

    // Notifies the listener when a touch on the map ends
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                onMapTouchedListener.onMapTouch();
                break;
            default:
                break;
        }
        // Always forwards the event, including ACTION_UP, so the map still pans and zooms; the
        // return value is the children's result.
        return super.dispatchTouchEvent(event);
    }
}
