/*
 * Callback through which the search form hands each converted point to its host.
 */
package com.nortetra.plotfinder;

import com.nortetra.plotfinder.model.Coordinate;

public interface onAddPointListener {
    void onAddPoint(Coordinate coordinate);
}
