// Stand-in for Google Play services (not available here): a failure to get a Google auth token.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
