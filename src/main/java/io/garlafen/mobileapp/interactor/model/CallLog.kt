/*
 * Serializable record of one call event: its type, its time as a Long, its reference number, its
 * status and an optional message that defaults to null.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallLog (
    @SerialName("call_type") val callType: String,
    @SerialName("event_time") val eventTime: Long,
    @SerialName("reference_number") val referenceNumber: String,
    @SerialName("status") val status: String,
    @SerialName("message") val message: String? = null
)
