package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ErrorUtil {

    @JvmStatic
    fun reportException(exception: Exception) {
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /** The camera could not start: the fault is reported and the rider is told. */
    @JvmStatic
    fun handleCameraException(context: Context?, exception: Throwable) {
        reportException(exception as? Exception ?: Exception(exception))
        context?.let { Toast.makeText(it, "Camera could not be started", Toast.LENGTH_SHORT).show() }
    }
}
