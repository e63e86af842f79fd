/*
 * Wraps one optional, mutable name, decoded by kotlinx.serialization; a missing field leaves it
 * null.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class VehicleScanReason (
    var name: String? = null
)
