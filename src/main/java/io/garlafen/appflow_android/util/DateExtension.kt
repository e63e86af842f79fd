/*
 * Extension that turns a nullable epoch in milliseconds into zero-padded day, month and year
 * strings, yielding null when there is no value or formatting fails.
 */
package io.garlafen.appflow_android.util

import java.text.SimpleDateFormat
import java.util.Date

/** Splits an epoch in milliseconds into (day, month, year) strings. */
fun Long?.convertEpochToFormattedDates(): Triple<String, String, String>? {
    if (this == null) return null

    return try {
        val date = Date(this)
        // Each formatter uses the device's default locale and time zone, so the same epoch can
        // give a different day near midnight.
        val monthFormatter = SimpleDateFormat("MM")
        val dayFormatter = SimpleDateFormat("dd")
        val yearFormatter = SimpleDateFormat("yyyy")

        val formattedDay = dayFormatter.format(date)
        val formattedMonth = monthFormatter.format(date)
        val formattedYear = yearFormatter.format(date)

        Triple(formattedDay, formattedMonth, formattedYear)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
