package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

/** Kotlin forms of RiderUtils' context helpers, for the Kotlin callers. */
@JvmName("sharedPrefsOf")
fun Context.getSharedPrefs(): SharedPreferences = RiderUtils.getSharedPrefs(this)

fun Context.getDeviceImei(): String? = RiderUtils.getDeviceImei(this)

fun Context.getAppVersionCode(): Int = RiderUtils.getAppVersionCode(this)

fun Context.getCurrentAppLocaleLanguage(): String? = RiderUtils.getCurrentAppLocaleLanguage(this)

/** True when an app with this package name is installed. */
fun checkIfAppExists(packageName: String, packageManager: PackageManager): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun reportException(exception: Exception) = ErrorUtil.reportException(exception)

@JvmName("reportExceptionOf")
fun Exception.reportException() = ErrorUtil.reportException(this)
