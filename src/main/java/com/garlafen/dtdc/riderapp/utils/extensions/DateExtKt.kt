/*
 * Formats a date with the given pattern in the default locale, using a new formatter on each call.
 */
package com.garlafen.dtdc.riderapp.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatTo(format: String): String {
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return formatter.format(this)
}
