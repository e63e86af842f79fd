/*
 * Serializable flow configuration: nullable step lists keyed by string, plus a hash string and
 * optional online config strings.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.Serializable

@Serializable
data class AppFlowData(
    val config_hash: String,
    val config: Map<String, List<AppFlowStepResponse>?>,
    val online_configs: List<String>? = emptyList(),
)
