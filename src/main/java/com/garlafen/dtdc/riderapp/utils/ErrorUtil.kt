package com.garlafen.dtdc.riderapp.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ErrorUtil {

    @JvmStatic
    fun reportException(exception: Exception) {
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
