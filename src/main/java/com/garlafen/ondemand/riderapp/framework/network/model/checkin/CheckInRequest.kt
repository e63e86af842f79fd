/*
 * Holds a check-in's latitude, longitude and mobile_time string; with no SerialName annotations,
 * the property names are used as the serialized keys.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.checkin

import kotlinx.serialization.Serializable

@Serializable
data class CheckInRequest(
    val lat: Double,
    val lng: Double,
    val mobile_time: String
)
