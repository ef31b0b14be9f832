// Stand-in for Google Play services (not available here): the state of the location settings (always
// satisfied here).
package com.google.android.gms.location;

public final class LocationSettingsStates {
    public LocationSettingsStates() {
    }
}
