/*
 * Serializable wrapper around one optional ProcessConfig, stored under the serial name
 * process_config.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppFlowConfigElement(
    @SerialName("process_config") val processConfig : ProcessConfig? = null
)
