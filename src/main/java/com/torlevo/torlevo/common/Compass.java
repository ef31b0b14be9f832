/*
 * Turns accelerometer and magnetometer events into a compass heading. onSensorChanged smooths each
 * sensor's vector into gravity or geomagnetic. Once both have at least one reading, it builds a
 * rotation matrix, takes the azimuth from it and passes it to the single listener. start registers
 * for both sensors at game rate and stop unregisters them. The smoothed vectors and their flags
 * keep their values across stop and start.
 */
package com.torlevo.torlevo.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Device heading from the accelerometer and the magnetometer, in degrees clockwise from magnetic
 * north (0 to 360). Readings are smoothed with a low-pass filter.
 */
public class Compass implements SensorEventListener {

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }

    /**
     * Weight kept by the old smoothed value: each new sample moves the result only 3% of the way
     * toward itself.
     */
    private static final float ALPHA = 0.97f;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final Sensor magnetometer;
    /**
     * Smoothed sensor vectors, overwritten in place; they are the last two arguments of
     * getRotationMatrix.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Set after the first sample of each sensor; until then smooth copies the sample as is, so the
     * filter does not start from zero.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private CompassListener listener;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        if (magnetometer != null) {
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The event type picks which vector is updated; events of any other type only trigger the
        // recomputation below.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            smooth(event.values, gravity, hasGravity);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            smooth(event.values, geomagnetic, hasGeomagnetic);
            hasGeomagnetic = true;
        }
        // A heading needs both vectors, so nothing is sent until each sensor has reported at least
        // once.
        if (!hasGravity || !hasGeomagnetic) {
            return;
        }
        float[] rotation = new float[9];
        float[] inclination = new float[9];
        // getRotationMatrix returns false when it cannot derive a matrix from the two vectors;
        // that event then produces no heading.
        if (SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is in radians from -π to π; adding 360 before the modulo maps
            // negatives into range, e.g. -90° gives 270 and 90° gives 450 % 360 = 90.
            float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            if (listener != null) {
                listener.onNewAzimuth(azimuth);
            }
        }
    }

    private static void smooth(float[] input, float[] output, boolean hasPrevious) {
        for (int i = 0; i < 3; i++) {
            // Example: old value 0, new sample 10 gives 0.97 × 0 + 0.03 × 10 = 0.3.
            output[i] = hasPrevious ? ALPHA * output[i] + (1 - ALPHA) * input[i] : input[i];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
