/*
 * Holds a payment mode's minimum and maximum amounts and its allowed modes, decoded from
 * snake_case JSON keys; each value may be null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentModeDetail(
    @SerialName("min_amt")
    val minAmount: Double?,
    @SerialName("max_amt")
    val maxAmount: Double?,
    @SerialName("allowed_modes")
    val allowedModes: List<AllowedMode>?
)
