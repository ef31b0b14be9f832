// Stand-in for Google Play services (not available here): the shape at an end of a polyline.
package com.google.android.gms.maps.model;

public class Cap {
    Cap() {
    }
}
