/*
 * Serializable time slot made of mutable string fields and a list of integer days; missing keys
 * decode to null, or to an empty list for days.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class TimeSlotsModel(
    var code: String? = null,
    var timeslot: String? = null,
    var start: String? = null,
    var end: String? = null,
    var days: List<Int> = listOf()
)
