/*
 * Callback the map wrapper fires when a touch on the map is released.
 */
package com.nortetra.plotfinder;

public interface onMapTouchedListener {
    void onMapTouch();
}
