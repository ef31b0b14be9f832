/*
 * Locale helpers. setLocale changes the process default locale and the given context's resource
 * configuration. The display-name methods build a locale from a code or ask Lingver for the
 * current one. getCurrentLocale reads the saved "prefs_language" preference, falling back to
 * R.string.language_def_value.
 */
package com.torlevo.torlevo.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.torlevo.torlevo.R;
import com.yariksoffice.lingver.Lingver;

import java.util.Locale;

public class LocaleUtils {


    public static void setLocale(Context context, String language) {
        updateResources(context, language);
    }

    /**
     * The argument is used as a language code, and the name is rendered in the default locale:
     * "fr" gives "French" when the default is English.
     */
    public static String getDisplayName(String countryCode) {
        Locale locale = new Locale(countryCode);
        return locale.getDisplayName();
    }

    public static String getCurrentLocaleDisplayName(Context context) {
        return Lingver.getInstance().getLocale().getDisplayName();
    }

    public static String getCurrentLocale(Context context) {
       return PreferenceManager.getDefaultSharedPreferences(context).getString("prefs_language",context.getString(R.string.language_def_value));
    }

    /**
     * Locale.setDefault affects the whole process, but only the Resources of the given context are
     * updated. Other contexts keep their configuration until they are updated themselves.
     */
    private static void updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
