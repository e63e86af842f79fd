/*
 * Serializable service type with an id, a name and a list of delivery process values; each private
 * field defaults to null, so missing keys still decode.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import io.garlafen.appflow.domain.model.appconfiguration.DeliveryProcessValue
import kotlinx.serialization.Serializable

@Serializable
data class ServiceTypeConfig (
    private val id: String? = null,
    private val name: String? = null,
    private val delivery_process_config: ArrayList<DeliveryProcessValue>? = null,
)
