/*
 * Gives callers the app-private preferences file named by PREFS_NAME. The application context is
 * used, and the passed context is not kept.
 */
package com.torlevo.torlevo.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Private preferences for the paid maps' keys ("k_" plus the map's server id). Values are stored
 * as they are handed in.
 */
public class SecretSharedPrefs {

    private static final String PREFS_NAME = "TorleVoSecretP";

    private final SharedPreferences preferences;

    private SecretSharedPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Android caches the preferences per name, so a new wrapper each call is cheap.
    public static SecretSharedPrefs getInstance(Context context) {
        return new SecretSharedPrefs(context);
    }

    /**
     * Callers read and write keys through the returned object directly; this class adds no layer
     * of its own.
     */
    public SharedPreferences getSecretPreferences() {
        return preferences;
    }
}
