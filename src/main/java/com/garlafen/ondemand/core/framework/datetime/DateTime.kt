/*
 * Static helpers that read the current time and format epoch-millisecond timestamps with a given
 * pattern. Formatting always uses the US locale and the device's default time zone.
 */
package com.garlafen.ondemand.core.framework.datetime

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateTime {
    companion object {

        /**
         * Uses Android DateUtils, which checks whether the timestamp falls on today's date in the
         * device's time zone.
         */
        fun isToday(mills: Long): Boolean = DateUtils.isToday(mills)
        fun format(mills: Long, pattern: String): String {
            // A new formatter is built on each call, because SimpleDateFormat is not thread-safe
            // and must not be shared.
            val formatter = SimpleDateFormat(pattern, Locale.US)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = mills
            return formatter.format(calendar.time)
        }

        fun currentTimeMillis() = Calendar.getInstance().timeInMillis

        /**
         * Gives the same result as format for the same inputs, with the formatting done in
         * formatDate.
         */
        fun formatWithLocaleUS(mills: Long, pattern: String): String =
            formatDate(mills, SimpleDateFormat(pattern, Locale.US))

        private fun formatDate(mills: Long, formatter: SimpleDateFormat): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = mills
            return formatter.format(calendar.time)
        }
    }
}
