/*
 * Serializable call log entry whose four fields, event time included, may be null.
 */
package com.garlafen.ondemand.riderapp.models

import kotlinx.serialization.Serializable

@Serializable
data class CallLogs(
    val reference_number: String?,
    val status: String?,
    val message: String?,
    val event_time: Long?
)
