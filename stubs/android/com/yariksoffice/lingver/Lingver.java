// Stand-in for Lingver (not available here): keeps the chosen language in SharedPreferences and
// applies it as the default locale and to the configuration of the application, the given context
// and every activity created afterwards.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public class Lingver {
    private static final String PREFS = "lingver";
    private static final String KEY_LANGUAGE = "language";
    private static Lingver instance;

    private final Application application;
    private final SharedPreferences prefs;
    private Locale locale;

    private Lingver(Application application, String defaultLanguage) {
        this.application = application;
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        locale = new Locale(prefs.getString(KEY_LANGUAGE, defaultLanguage));
    }

    public static Lingver init(Application application, String defaultLanguage) {
        final Lingver lingver = new Lingver(application, defaultLanguage);
        instance = lingver;
        lingver.apply(application);
        // Only activity creation reapplies the locale here, where Lingver also reapplies it when
        // the application's configuration changes.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver is not initialized: call Lingver.init first");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        locale = new Locale(language);
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
        apply(context);
        apply(application);
    }

    public Locale getLocale() {
        return locale;
    }

    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
