/*
 * Holds a serialized reply with an optional status and an optional commodity list read from the
 * "data" key; both become null when absent.
 */
package io.garlafen.mobileapp.domain.model.adhoc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommodityResponse(
    @SerialName("status")
    val status: String? = null,
    @SerialName("data")
    val commodityData: List<CommodityModel>? = null,
)
