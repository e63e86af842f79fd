/*
 * Serializable holder for one time slot's start, end and display label.
 */
package io.garlafen.appflow_android.steps.reschedule

import kotlinx.serialization.Serializable

@Serializable
data class TimeSlotObject(
    var timeSlotStart: String,
    var timeSlotEnd: String,
    var timeSlot: String
)
