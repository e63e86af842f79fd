/*
 * Describes a commodity decoded from JSON that uses upper-case keys and an underscore-prefixed id.
 */
package io.garlafen.mobileapp.domain.model.adhoc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * captureActualCommodity uses its property name as its JSON key and falls back to false when the
 * key is absent.
 */
@Serializable
data class CommodityModel(
    @SerialName("_id")
    val id: String?,
    @SerialName("COMMODITY_ID")
    val commodityId: String?,
    @SerialName("COMMODITY_NAME")
    val commodityName: String?,
    @SerialName("COMMODITY_CODE")
    val commodityCode: String?,
    val captureActualCommodity: Boolean? = false,
)
