// Stand-in for Google Play services (not available here): an image for a marker, ground overlay or cap,
// kept as given (a bitmap, a drawable resource id, or the hue of the default marker).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    /**
     * The real BitmapDescriptor is opaque, so its three getters exist only in this stub.
     */
    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The bitmap given to fromBitmap, else null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource id given to fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** The hue given to defaultMarker, else NaN. */
    public float getHue() {
        return hue;
    }
}
