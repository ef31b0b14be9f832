package com.torlevo.torlevo.common;

import com.google.android.gms.maps.model.LatLng;

/**
 * Implemented by a host activity that knows the user's current position.
 */
public interface UserLocationReporter {

    /**
     * The user's last known position, or null when none is known.
     */
    LatLng reportUserLocation();
}
