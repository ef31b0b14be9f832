/*
 * Picasso calls onSuccess after an image loads; if the marker's info window is open, it is
 * reopened so it redraws with the image.
 */
package com.torlevo.torlevo.common;

import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Callback;

/**
 * Picasso callback for an image inside a marker's info window: the window is drawn once, so it is
 * shown again when the image has loaded.
 */
public class MarkerCallback implements Callback {

    private final Marker marker;

    public MarkerCallback(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onSuccess() {
        if (marker != null && marker.isInfoWindowShown()) {
            // Hiding then showing rebuilds the window; a closed window is never opened here.
            marker.hideInfoWindow();
            marker.showInfoWindow();
        }
    }

    @Override
    public void onError() {
    }
}
