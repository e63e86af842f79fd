/*
 * Keeps the last StartedBy and StopBy reasons in shared preferences as plain strings; each setter
 * overwrites the earlier value with commit, and each getter hands back the stored name.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context

object LocationTrackingUtil {

    private const val startServiceBy = "START_SERVICE_BY"
    private const val stopServiceBy = "STOP_SERVICE_BY"

    @JvmStatic
    fun setStartServiceBy(context: Context, startedBy: LocationTrackingUtil.StartedBy) {
        // An enum's toString gives its constant name, for example "CHECKING_BUTTON", so the stored
        // text can be matched against StartedBy names.
        getSharedPrefEditor(context).putString(startServiceBy, startedBy.toString()).commit()
    }

    fun getStartServiceBy(context: Context): String {
        // An empty string means no start reason was ever saved; the elvis covers the nullable
        // return of getString.
        return getSharedPrefs(context).getString(startServiceBy, "") ?: ""
    }

    @JvmStatic
    fun setStopBy(context: Context, stopBy: LocationTrackingUtil.StopBy) {
        getSharedPrefEditor(context).putString(stopServiceBy, stopBy.toString()).commit()
    }

    fun getStopBy(context: Context): String {
        return getSharedPrefs(context).getString(stopServiceBy, "") ?: ""
    }

    enum class StartedBy {
        LANDING_ACTIVITY,
        CHECKING_BUTTON,
        OLDER_LOCATION_APP_OPEN,
        OLDER_LOCATION_SWIPE
    }

    enum class StopBy {
        CHECKOUT_BUTTON,
        USER_CHECKOUT,
        TROUBLESHOOT_REFRESH_LOCATION,
        OLDER_LOCATION_HOME,
        OLDER_LOCATION_SWIPE
    }
}
