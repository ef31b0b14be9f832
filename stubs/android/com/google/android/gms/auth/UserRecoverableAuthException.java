// Stand-in for Google Play services (not available here): an auth failure the user could fix through the
// intent it carries (caught by google-api-client-android's GoogleAccountCredential; never thrown here).
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
