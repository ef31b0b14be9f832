// Stand-in for Google Play services (not available here): a result carrying a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
