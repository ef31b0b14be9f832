// Stand-in for Google Play services (not available here): told which renderer MapsInitializer set up.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
