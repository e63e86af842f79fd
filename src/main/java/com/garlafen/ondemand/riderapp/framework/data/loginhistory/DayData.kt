/*
 * Serializable per-day record whose getters pick the first non-null login or break entry from the
 * duration and data lists; nothing is cached, so each read filters the lists again.
 */
package com.garlafen.ondemand.riderapp.framework.data.loginhistory

import kotlinx.serialization.Serializable

@Serializable
data class DayData(
    val date: String?,
    val day: String?,
    val duration: List<DurationData?>?,
    val data: List<HourData?>?,
) {
    /**
     * False when data is null, has no login entry, or that entry's own data is null or empty.
     */
    val hasWorkHours get() = workHourData?.data.isNullOrEmpty().not()
    val workHours get() = duration?.filterNotNull()?.firstOrNull { it.isTypeLogin() }
    val workHourData get() = data?.filterNotNull()?.firstOrNull { it.isTypeLogin }
    val hasBreakHours get() = breakHourData?.data.isNullOrEmpty().not()
    val breakHours get() = duration?.filterNotNull()?.firstOrNull { it.isTypeBreak() }
    val breakHourData get() = data?.filterNotNull()?.firstOrNull { it.isTypeBreak }
}
