// Stand-in for Google Play services (not available here): a dot of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
    }

    @Override
    public String toString() {
        return "[Dot]";
    }
}
