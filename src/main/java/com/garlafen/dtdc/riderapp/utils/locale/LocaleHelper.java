/*
 * Builds a copy of the context's current Configuration with the chosen locale and its layout
 * direction, and returns the context that createConfigurationContext makes from it; the context
 * passed in keeps its old configuration, so callers must use the returned one. Both onAttach
 * overloads read the stored code and differ only in the fallback used when nothing is stored.
 */
package com.garlafen.dtdc.riderapp.utils.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the rider's chosen language (the "current_locale" preference) to a context, so that
 * resources resolve in that language.
 */
public class LocaleHelper {
    private static final String PREFS = "garlafen_rider_app";
    private static final String CURRENT_LOCALE = "current_locale";

    public static Context onAttach(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return setLocale(context, prefs.getString(CURRENT_LOCALE, Locale.getDefault().getLanguage()));
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return setLocale(context, prefs.getString(CURRENT_LOCALE, defaultLanguage));
    }

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Changes the process-wide default, so later Locale.getDefault() calls, including the
        // fallback in the one-argument onAttach, return this language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
