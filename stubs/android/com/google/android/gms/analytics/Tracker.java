// Stand-in for Google Play services (not available here): a Google Analytics tracker (the app only keeps
// a field of this type).
package com.google.android.gms.analytics;

/**
 * No methods, unlike the library's Tracker.
 */
public class Tracker {
    Tracker() {
    }
}
