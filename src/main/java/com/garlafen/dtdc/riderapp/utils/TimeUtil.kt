/*
 * Formats the current time using the pattern from the given DateFormat and the device's default
 * locale. If formatting throws, it returns "--" instead.
 */
package com.garlafen.dtdc.riderapp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {

    fun getTimeInFormatString(format: DateFormat): String {
        return try {
            val currentTime = Calendar.getInstance().time
            SimpleDateFormat(format.type, Locale.getDefault()).format(currentTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            "--"
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }
    }
}
