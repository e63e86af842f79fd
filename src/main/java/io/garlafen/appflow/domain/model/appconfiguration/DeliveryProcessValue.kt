package io.garlafen.appflow.domain.model.appconfiguration

import kotlinx.serialization.Serializable

/**
 * One entry of a delivery_process_config list: a process step name and its input, as in the login payload.
 */
@Serializable
data class DeliveryProcessValue(
    val name: String? = null,
    val input: String? = null
)
