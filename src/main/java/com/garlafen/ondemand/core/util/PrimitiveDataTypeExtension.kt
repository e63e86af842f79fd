/*
 * Nullable conversion and formatting helpers. Number conversions report any exception and return
 * null instead of throwing. A Long is formatted through DateTime with a fixed US-locale pattern,
 * or gives an empty string when null.
 */
package com.garlafen.ondemand.core.util

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.interactor.crashlytics.reportException

fun Number?.toDoubleOrNull(): Double? {
    return try {
        return this?.toDouble()
    } catch (e: Exception) {
        e.reportException()
        null
    }
}

fun Number?.toFloatOrNull(): Float? {
    return try {
        return this?.toFloat()
    } catch (e: Exception) {
        e.reportException()
        null
    }
}

fun Long?.beautifyTime(): String {
    return this?.let { value ->
        return DateTime.formatWithLocaleUS(value, "dd MMM yyyy HH:mm:ss. SSS")
    } ?: ""
}

fun Long?.atLeastOrNull(value: Long): Long? {
    // Returns null both for a null receiver and for a value below the floor: 5L.atLeastOrNull(10)
    // is null, while 10L.atLeastOrNull(10) is 10.
    return this?.takeIf { this >= value }
}
