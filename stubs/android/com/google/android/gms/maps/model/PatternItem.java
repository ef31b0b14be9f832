// Stand-in for Google Play services (not available here): one element of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    PatternItem() {
    }
}
