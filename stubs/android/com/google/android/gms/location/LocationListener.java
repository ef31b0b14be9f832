// Stand-in for Google Play services (not available here): told each new position.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
