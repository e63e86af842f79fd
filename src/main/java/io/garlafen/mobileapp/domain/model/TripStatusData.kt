package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key must appear in the JSON, since none has a default, but any value may be null. Only
 * status is mutable and keeps its Kotlin name as its key.
 */
@Serializable
data class TripStatusData(
    @SerialName("trip_id")
    val tripId: String?,   // Required field

    @SerialName("hub_id")
    val hubId: String?,    // Required field

    var status: String?,    // Required field

    @SerialName("start_km_reading")
    val startKmReading: String?,   // Required field

    @SerialName("trip_reference_number")
    val tripReferenceNumber: String?, // Required field

    @SerialName("trip_created_at")
    val tripCreatedAt: String?, // Required field

    @SerialName("trip_planned_distance")
    val tripPlannedDistance: String? // Required field
)
