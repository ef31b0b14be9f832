// Stand-in for FirebaseUI Auth (not available here): reads the result intent of SignInActivity;
// no intent (the user backed out) gives null, as FirebaseUI does.
package com.firebase.ui.auth;

import android.content.Intent;

/**
 * Sign-in data travels as two plain intent extras here, an e-mail and an error code, not as the
 * parcelable response FirebaseUI puts in the result intent.
 */
public class IdpResponse {
    static final String EXTRA_EMAIL = "com.firebase.ui.auth.EXTRA_EMAIL";
    static final String EXTRA_ERROR_CODE = "com.firebase.ui.auth.EXTRA_ERROR_CODE";

    private final String email;
    private final FirebaseUiException error;

    private IdpResponse(String email, FirebaseUiException error) {
        this.email = email;
        this.error = error;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null
                || !(resultIntent.hasExtra(EXTRA_EMAIL) || resultIntent.hasExtra(EXTRA_ERROR_CODE))) {
            return null;
        }
        // The message is always "Sign-in failed", whatever the code, where FirebaseUI's error
        // carries the failure's own message.
        FirebaseUiException error = resultIntent.hasExtra(EXTRA_ERROR_CODE)
                ? new FirebaseUiException(resultIntent.getIntExtra(EXTRA_ERROR_CODE, 0), "Sign-in failed")
                : null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_EMAIL), error);
    }

    public String getEmail() {
        return email;
    }

    public FirebaseUiException getError() {
        return error;
    }
}
