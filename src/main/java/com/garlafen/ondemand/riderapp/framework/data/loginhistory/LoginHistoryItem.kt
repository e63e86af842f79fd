/*
 * Serializable weekly login history; durationDisplayText delegates to displayText, giving "" when
 * duration is null or empty.
 */
package com.garlafen.ondemand.riderapp.framework.data.loginhistory

import kotlinx.serialization.Serializable

@Serializable
data class LoginHistoryItem(
    val week: Int?,
    val duration: List<DurationData?>?,
    val data: List<DayData?>?
) {
    val durationDisplayText: String
        get() {
            return duration.displayText()

        }
}
