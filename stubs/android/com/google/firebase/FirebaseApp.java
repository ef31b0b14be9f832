// Stand-in for Firebase (not available here): FirebaseApp only hands the firebase stand-ins the
// application context, taken from the running process as the real one gets it from its init provider.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new FirebaseApp(app);
            } catch (Exception e) {
                throw new IllegalStateException("No application context for Firebase", e);
            }
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
