package com.garlafen.dtdc.riderapp.utils

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import com.garlafen.dtdc.riderapp.utils.extensions.showDisableBatteryRestrictionDialog

/** Whether the system lets the app run in the background, and the prompt to allow it. */
object BatteryOptimizationUtil {

    fun isAppAllowedInBackground(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return true
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return !activityManager.isBackgroundRestricted
    }

    fun checkBatteryRestriction(context: Context) {
        if (!isAppAllowedInBackground(context)) {
            AlertDialog.Builder(context).showDisableBatteryRestrictionDialog()
        }
    }
}
