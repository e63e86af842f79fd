/*
 * Serializable request body with a required reference number and an optional call type that
 * defaults to null when not given.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BridgeCallRequestBody(
    @SerialName("reference_number") val referenceNumber: String,
    @SerialName("call_type") val callType: String? = null
)
