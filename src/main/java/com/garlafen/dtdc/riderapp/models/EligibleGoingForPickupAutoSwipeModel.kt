/*
 * Pairs a reference number with a latitude and longitude.
 */
package com.garlafen.dtdc.riderapp.models

data class EligibleGoingForPickupAutoSwipeModel(
    val referenceNumber: String,
    val lat: Double,
    val lng: Double
) {
    /**
     * True only when both are exactly 0.0.
     */
    fun hasEmptyLocation(): Boolean {
        return lat == 0.0 && lng == 0.0
    }
}
