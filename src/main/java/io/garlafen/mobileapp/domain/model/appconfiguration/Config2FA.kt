/*
 * Decodes a configuration JSON object whose screen_flow_order strings and mandatory_config list of
 * MandatoryConfig entries may each be null.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Config2FA(
    @SerialName("screen_flow_order")
    val screenFlowOrder: List<String>?,
    @SerialName("mandatory_config")
    val mandatoryConfigs: List<MandatoryConfig>?,
)
