package com.torlevo.torlevo.common;

/**
 * Receives compass updates: heading changes and sensor accuracy changes.
 */
public interface CompassListener {

    void onCompassChanged(float heading); //receives current heading

    void onCompassAccuracyChange(int accuracy); //receives sensor accuracy
}
