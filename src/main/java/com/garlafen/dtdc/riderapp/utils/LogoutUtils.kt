/*
 * Wipes the app's shared preferences but keeps a fixed set of values: it reads the org names and
 * ID, logo URLs, cached GPS location, NewRelic key and flag, Taplytics flag and remembered
 * username and password, clears everything, then writes them back and sets show_intro_screen to
 * false.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.content.SharedPreferences

@Deprecated(
    "This function is deprecated and should not be used. Remove in future releases."
)
fun clearUserLocalSettings(context: Context) {
    val sharedPref: SharedPreferences = RiderUtils.getSharedPrefs(context)


    // Missing string keys read as empty strings and missing flags as false, so after the restore
    // those keys exist with these defaults instead of being absent.
    val prettyName = sharedPref.getString("USER_LOGIN_ORG_PRETTY_NAME", "")
    val orgIdOld = sharedPref.getString("USER_LOGIN_ORG_ID", "")
    val gpsCachedLocation =
        sharedPref.getString("gps_cached_location_key", "")
    val newRelicKey = sharedPref.getString("NEWRELIC_KEY", "")
    val isNewRelicEnabled = sharedPref.getBoolean("IS_NEW_RELIC_ENABLED", false)
    val isTaplyticsEnabled = sharedPref.getBoolean("IS_TAPLYTICS_ENABLED", false)
    val orgLogoUrl = RiderUtils.getOrgLogoUrl(context)
    val username = sharedPref.getString("remember_username", "")
    val password = sharedPref.getString("remember_password", "")
    val miniLogoUrl = RiderUtils.getMiniLogoUrl(context)
    val orgHeaderName =
        sharedPref.getString("USER_LOGIN_ORG_HEADER_NAME", "")


    // Every value to keep must be read above this clear; only the captured locals are restored.
    RiderUtils.getSharedPrefEditor(context)
        .clear().apply()

    val editor = RiderUtils.getSharedPrefEditor(context)

    editor.putBoolean("show_intro_screen", false).apply()
    editor.putString("USER_LOGIN_ORG_PRETTY_NAME", prettyName).apply()
    // USER_LOGIN_ORG_NAME is filled from the pretty name, and the old org ID goes under both
    // USER_LOGIN_ORG_ID_OLD and USER_LOGIN_ORG_ID.
    editor.putString("USER_LOGIN_ORG_NAME", prettyName).apply()
    editor.putString("USER_LOGIN_ORG_ID_OLD", orgIdOld).apply()
    editor.putString("USER_LOGIN_ORG_LOGO_URL", orgLogoUrl).apply()
    editor.putString("USER_LOGIN_ORG_MINI_LOGO_URL", miniLogoUrl).apply()
    editor.putString("USER_LOGIN_ORG_ID", orgIdOld).apply()
    editor.putString("gps_cached_location_key", gpsCachedLocation)
        .apply()
    editor.putString("NEWRELIC_KEY", newRelicKey).apply()
    editor.putBoolean("IS_NEW_RELIC_ENABLED", isNewRelicEnabled).apply()
    editor.putBoolean("IS_TAPLYTICS_ENABLED", isTaplyticsEnabled).apply()
    editor.putString("remember_username", username).apply()
    editor.putString("remember_password", password).apply()
    editor.putString("USER_LOGIN_ORG_HEADER_NAME", orgHeaderName).apply()
}
