/*
 * Serializable holder for a trip id, a reading and lat/lng coordinates, all nullable.
 */
package io.garlafen.mobileapp.interactor.model.trips

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only tripId is renamed in JSON, to trip_id; the numeric fields default to 0.0, not null.
 */
@Serializable
data class TripStartRequestModel(
    @SerialName(value = "trip_id")
    var tripId: String? = null,
    var reading: Double? = 0.0,
    var lat: Double? = 0.0,
    var lng: Double? = 0.0,
)
