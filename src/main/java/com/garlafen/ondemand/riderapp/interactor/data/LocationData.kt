/*
 * Holds a coordinate pair with its accuracy.
 */
package com.garlafen.ondemand.riderapp.interactor.data

data class LocationData(
    val lat: Double,
    val lng: Double,
    val accuracy: Double
) {
    /**
     * Rejects any zero coordinate: (0.0, 12.5) is invalid, and accuracy is ignored.
     */
    fun isValid() = lat != 0.0 && lng != 0.0
}
