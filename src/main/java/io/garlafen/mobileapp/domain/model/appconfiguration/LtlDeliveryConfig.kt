/*
 * Holds delivery settings decoded through kotlinx.serialization, with each snake_case JSON key
 * mapped to a property.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to the defaults (false, an empty list, null), but an explicit JSON null
 * still decodes to null because every property is nullable.
 */
@Serializable
data class LtlDeliveryConfig(
    @SerialName("allow_late_delivery")
    val allowLateDelivery: Boolean? = false,

    @SerialName("allow_partial_delivery")
    val allowPartialDelivery: Boolean? = false,

    @SerialName("tds_percentage")
    val tdsPercentage: ArrayList<Double>? = arrayListOf(),

    @SerialName("utr_no_regex")
    val utrNoRegex :String? =null
)
