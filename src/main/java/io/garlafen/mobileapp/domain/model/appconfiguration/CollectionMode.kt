/*
 * Groups PaymentModeDetail lists under the JSON keys "COD" and "FOD"; either key may be missing or
 * null, and then that field is null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollectionMode(
    @SerialName("COD") val cod: List<PaymentModeDetail>? = null,
    @SerialName("FOD") val fod: List<PaymentModeDetail>? = null
)
