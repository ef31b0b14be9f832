// Stand-in for Google Play services (not available here): initialising always succeeds and reports the
// renderer asked for (LATEST when none).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer {
        LEGACY,
        LATEST
    }

    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS. */
    public static synchronized int initialize(Context context) {
        // Always 0, whereas the real method can return an error code when Play services is
        // unavailable.
        return 0;
    }

    /** Returns ConnectionResult.SUCCESS after telling the callback. */
    public static synchronized int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            callback.onMapsSdkInitialized(preferredRenderer != null ? preferredRenderer : Renderer.LATEST);
        }
        return 0;
    }
}
