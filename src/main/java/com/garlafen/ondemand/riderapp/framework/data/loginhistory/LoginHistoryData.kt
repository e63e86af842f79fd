/*
 * Formats login-history durations as text: displayText takes the first positive login and first
 * positive break entry, truncates their seconds to whole hours and joins the nonzero results with
 * " | ", while durationDisplayText splits a seconds count into hours, minutes and seconds.
 */
package com.garlafen.ondemand.riderapp.framework.data.loginhistory

fun List<DurationData?>?.displayText():String{
    val hours = this?.filterNotNull()?.takeUnless { it.isEmpty() } ?: return ""
    return listOfNotNull(
        hours.hoursText("Work Hours") { it.isTypeLogin() },
        hours.hoursText("Break Hours") { it.isTypeBreak() },
    ).joinToString(" | ")
}

private fun List<DurationData?>.hoursText(suffix: String, test:(DurationData) -> Boolean): String? {
    // Null and non-positive durations are skipped, so a later positive entry of the same type is
    // used; under one hour truncates to zero and is dropped, e.g. 3599 s.
    val hoursInLong = this.filterNotNull()
        .filterNot { (it.duration ?: 0) <= 0 }
        .firstOrNull(test)?.duration?.div(SECONDS_IN_HOUR) ?: return null
    if (hoursInLong == 0L) {
        return null
    } else {
        return "${hoursInLong} ${suffix}"
    }
}

fun Long?.durationDisplayText(): String{
    val totalSeconds = this?.toInt() ?: return ""

    val hours = totalSeconds / SECONDS_IN_HOUR
    val minutes = (totalSeconds - (hours * SECONDS_IN_HOUR)) / SECONDS_IN_MINUTE
    val seconds = (totalSeconds - (hours * SECONDS_IN_HOUR)) - (minutes * SECONDS_IN_MINUTE)

    val text = StringBuilder()
    // Zero parts are omitted, so 3605 gives "1 h 5 s " with a trailing space, and 0 gives "".
    if (hours != 0) {
        text.append("$hours h ")
    }
    if (minutes != 0) {
        text.append("$minutes m ")
    }
    if (seconds != 0) {
        text.append("$seconds s ")
    }

    return text.toString()
}

const val SECONDS_IN_HOUR = 60 * 60

const val SECONDS_IN_MINUTE = 60

const val MINUTES_IN_HOUR = 60
