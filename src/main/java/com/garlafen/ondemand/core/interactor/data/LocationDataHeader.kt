/*
 * Holds coordinates and accuracy, and isValid rejects any fix whose latitude or longitude is
 * exactly 0.0.
 */
package com.garlafen.ondemand.core.interactor.data

data class LocationDataHeader(
    val lat: Double,
    val lng: Double,
    val accuracy: Double,
) {
    fun isValid(): Boolean = lat != 0.0 && lng != 0.0
}
