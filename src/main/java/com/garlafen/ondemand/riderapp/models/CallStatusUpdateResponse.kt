/*
 * Result of a call status update; both fields stay null when absent from serialized input.
 */
package com.garlafen.ondemand.riderapp.models

import kotlinx.serialization.Serializable

@Serializable
data class CallStatusUpdateResponse(
    val success: Boolean? = null,
    val failures: List<Failure>? = null
)
