/*
 * Serializable reschedule slot whose fields all default to null, so absent keys decode as null.
 */
package io.garlafen.appflow.domain.model.reschedule

import kotlinx.serialization.Serializable

@Serializable
data class AvailableSlots(
    var code: String? = null,
    val timeslot: String? = null,
    val start: String? = null,
    val end: String? = null,
    val days: List<Int>? = null
)
