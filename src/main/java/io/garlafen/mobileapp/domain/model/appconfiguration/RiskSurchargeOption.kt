/*
 * Describes one risk surcharge band decoded from JSON: an integer start and end plus its option
 * strings.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields accept JSON null.
 */
@Serializable
data class RiskSurchargeOption(
    @SerialName("value_start") val valueStart: Int?,
    @SerialName("value_end") val valueEnd: Int?,
    @SerialName("risk_options") val riskOptions: List<String>?
)
