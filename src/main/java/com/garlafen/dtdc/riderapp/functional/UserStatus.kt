package com.garlafen.dtdc.riderapp.functional

import android.content.Context

import com.garlafen.dtdc.riderapp.utils.RiderUtils

/** Whether the rider is logged in and checked in: per app context when injected, or for a given context. */
class UserStatus(private val context: Context) {
    fun isUserLoggedIn(): Boolean = isUserLoggedIn(context)

    fun isUserCheckIn(): Boolean = isUserCheckIn(context)

    companion object {
    /**
     * Both flags read false when never stored, so a fresh install counts as logged out and not
     * checked in.
     */
    fun isUserLoggedIn(context: Context): Boolean {
        return RiderUtils.getSharedPrefs(context).getBoolean("USER_LOGIN_STATUS", false)
    }

    fun isUserCheckIn(context: Context): Boolean {
        return RiderUtils.getSharedPrefs(context).getBoolean(
            "RIDER_STATE_RESPONSE_CHECKED_IN",
            false
        )
    }
    }
}
