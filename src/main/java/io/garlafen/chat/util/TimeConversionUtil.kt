/*
 * Formats epoch milliseconds as a 12-hour English clock time with an AM/PM marker.
 */
package io.garlafen.chat.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.convertToTTMMAA(): String {
    val format = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
    return format.format(Date(this))
}
