/*
 * Serializable pair of a type tag and a duration; DayData matches the tag against the exact,
 * case-sensitive strings login and break.
 */
package com.garlafen.ondemand.riderapp.framework.data.loginhistory

import kotlinx.serialization.Serializable

@Serializable
data class DurationData(
    val type: String?,
    val duration: Long?,
) {
    fun isTypeLogin() = type == "login"
    fun isTypeBreak() = type == "break"
    val durationDisplayText get() = duration.durationDisplayText()
}
