// Stand-in for Firebase Authentication (not available here): the signed-in user's e-mail is kept in
// the app's SharedPreferences; the FirebaseUI sign-in stand-in signs users in through signIn(String).
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    static final String PREFS = "firebase_auth";
    private static final String KEY_EMAIL = "email";
    private static FirebaseAuth instance;

    private final SharedPreferences prefs;

    private FirebaseAuth(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String email = prefs.getString(KEY_EMAIL, null);
        return email == null ? null : new FirebaseUser(email);
    }

    /** Stand-in only: what a successful sign-in leaves behind. */
    public void signIn(String email) {
        prefs.edit().putString(KEY_EMAIL, email).apply();
    }

    public void signOut() {
        prefs.edit().remove(KEY_EMAIL).apply();
    }
}
