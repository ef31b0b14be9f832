// Stand-in for Firebase Authentication (not available here): a user known by e-mail; its id token
// is the opaque string base64("user:" + email), which the back-end stand-in maps back to the user.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getDisplayName() {
        int at = email.indexOf('@');
        return at > 0 ? email.substring(0, at) : email;
    }

    /**
     * forceRefresh is ignored, and the token is built locally rather than being a Firebase-signed
     * JWT.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        String token = Base64.encodeToString(("user:" + email).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return Tasks.forResult(new GetTokenResult(token));
    }
}
