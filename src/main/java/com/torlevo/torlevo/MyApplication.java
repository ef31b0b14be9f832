/*
 * Sets up process-wide services when the app starts. Realm is initialised and given a default
 * configuration with a schema version and a Migration. The Lingver locale helper starts with the
 * locale from LocaleUtils and is updated again on each configuration change. A connectivity
 * receiver is registered, and the Maps SDK is asked for its latest renderer, reporting back
 * through onMapsSdkInitialized. A one-time cleanup, guarded by a preference flag, deletes three
 * cached maps data files.
 */
package com.torlevo.torlevo;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.torlevo.torlevo.common.LocaleUtils;
import com.torlevo.torlevo.dal.Migration;
import com.yariksoffice.lingver.Lingver;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class MyApplication extends Application implements OnMapsSdkInitializedCallback {
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init has to run before setDefaultConfiguration and before any code opens a Realm.
        Realm.init(this);
        Lingver.init(this, LocaleUtils.getCurrentLocale(this));
        registerNetworkStateReciever();
        // When the schema version is raised, the Migration has to handle the step from the
        // previous version, or opening the existing database fails.
        Realm.setDefaultConfiguration(
                new RealmConfiguration.Builder().
                        schemaVersion(21).
                        migration(new Migration()).
                        build());

        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
        fixGoogleBug();

    }

    /**
     * The flag is written only after the deletes run, so the cleanup happens on the first launch
     * without the flag. File.delete returns false for a missing file rather than throwing. An
     * exception before the flag write means the cleanup is tried again on the next launch.
     */
    private void fixGoogleBug(){
        // google bug: delete possibly corrupted maps cache files once
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(
                    "google_bug_154855417", Context.MODE_PRIVATE);

            if (!sharedPreferences.contains("fixed2")) {
                File corruptedZoomTables = new File(getFilesDir(),
                        "ZoomTables.data");
                File corruptedSavedClientParameters = new File(getFilesDir(),
                        "SavedClientParameters.data.cs");
                // Unlike the other two, this file name ends with the app's package name.
                File corruptedServerControlledParametersManager = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());
                corruptedSavedClientParameters.delete();
                corruptedServerControlledParametersManager.delete();
                corruptedZoomTables.delete();

                sharedPreferences.edit().putBoolean("fixed2", true).apply();
            }
        } catch (Exception ignored) {
        }
    }
    protected void registerNetworkStateReciever() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered at runtime for the connectivity action, so it receives changes while the
        // process is alive.
        registerReceiver(new NetworkStateReceiver(), intentFilter);
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored locale after a system configuration change, so the app's language
        // does not fall back to the system's.
        Lingver.getInstance().setLocale(this, LocaleUtils.getCurrentLocale(this));
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onMapsSdkInitialized(final MapsInitializer.Renderer renderer) {
        // Only logs; any other renderer value passes without output.
        switch (renderer) {
            case LATEST:
                Log.d("MyApplication", "The latest version of the renderer is used.");
                break;
            case LEGACY:
                Log.d("MyApplication", "The legacy version of the renderer is used.");
                break;
        }
    }
}
