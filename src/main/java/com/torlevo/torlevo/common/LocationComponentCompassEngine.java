/*
 * Shares one Compass among many listeners: the first addCompassListener starts the sensors,
 * removing the last listener stops them, and each new azimuth is passed to every registered
 * listener through onCompassChanged.
 */
package com.torlevo.torlevo.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the compass heading to CompassListeners; the sensors run only while a listener is
 * registered.
 */
public class LocationComponentCompassEngine implements Compass.CompassListener {

    private final Compass compass;
    private final List<CompassListener> listeners = new ArrayList<>();

    public LocationComponentCompassEngine(Context context) {
        compass = new Compass(context);
        compass.setListener(this);
    }

    public void addCompassListener(CompassListener listener) {
        if (listeners.isEmpty()) {
            compass.start();
        }
        // The list allows duplicates: a listener added twice is called twice, and each remove
        // takes out one copy.
        listeners.add(listener);
    }

    public void removeCompassListener(CompassListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            compass.stop();
        }
    }

    @Override
    public void onNewAzimuth(float azimuth) {
        // Iterates over a copy, so a listener may add or remove listeners inside onCompassChanged
        // without breaking the loop.
        for (CompassListener listener : new ArrayList<>(listeners)) {
            listener.onCompassChanged(azimuth);
        }
    }
}
