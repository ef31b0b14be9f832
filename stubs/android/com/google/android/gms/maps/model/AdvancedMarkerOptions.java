// Stand-in for Google Play services (not available here): options of an advanced marker; the overload of
// android-maps-utils' MarkerManager.Collection.addMarker that takes it needs the type.
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
    /**
     * Adds no options to MarkerOptions.
     */
    public AdvancedMarkerOptions() {
    }
}
