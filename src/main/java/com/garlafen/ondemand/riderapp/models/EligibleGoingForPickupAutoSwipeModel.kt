/*
 * Pairs a reference number with coordinates; a position of exactly 0.0, 0.0 is treated as missing.
 */
package com.garlafen.ondemand.riderapp.models

import kotlinx.serialization.Serializable

@Serializable
data class EligibleGoingForPickupAutoSwipeModel(
    val referenceNumber: String,
    val lat: Double,
    val lng: Double
) {
    /**
     * Both coordinates must be zero, so (0.0, 5.2) still counts as a real location.
     */
    fun hasEmptyLocation(): Boolean = (lat == 0.0) && (lng == 0.0)
}
