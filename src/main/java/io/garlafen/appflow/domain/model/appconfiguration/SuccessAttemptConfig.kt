/*
 * Pairs two nullable PodConfig sections, decoded from the snake_case keys pod_config and
 * pop_config.
 */
package io.garlafen.appflow.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuccessAttemptConfig(
    @SerialName("pod_config") val podConfig: PodConfig?,
    @SerialName("pop_config") val popConfig: PodConfig?
)
