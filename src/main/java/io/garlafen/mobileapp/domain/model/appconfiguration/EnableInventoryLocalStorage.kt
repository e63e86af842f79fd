/*
 * Maps the JSON keys is_enabled and ttl to mutable nullable fields, each null when absent.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnableInventoryLocalStorage (

	@SerialName("is_enabled")	var isEnabled : Boolean? = null,
	@SerialName("ttl")			var ttl : Long? = null
)
