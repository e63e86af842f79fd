/*
 * Serializable holiday entry; both fields default to null when their keys are absent.
 */
package io.garlafen.appflow.domain.model.reschedule

import kotlinx.serialization.Serializable

@Serializable
data class HolidayInfo(
    val date: String? = null,
    val name: String? = null
)
