// Stand-in for Firebase Authentication (not available here): holds the id token FirebaseUser made.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
