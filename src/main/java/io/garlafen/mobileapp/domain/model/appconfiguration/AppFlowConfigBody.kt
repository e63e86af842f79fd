/*
 * Serializable holder for an optional list of hash strings.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppFlowConfigBody(
    @SerialName("config_hash_list") val configHashList: List<String>? = null
)
