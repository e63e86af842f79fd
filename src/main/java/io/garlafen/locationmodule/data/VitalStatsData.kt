package io.garlafen.locationmodule.data

import kotlinx.serialization.Serializable

/**
 * Data class to store vital statistics
 */
@Serializable
data class VitalStatsData(
    // Battery information
    val battery: Int? = null,

    // Location data
    val location: Array<Double?> = arrayOf(null, null),
    val location_accuracy: Double? = null,
    val last_location_captured_at: String? = null,
    val speed: Double? = null,

    // Time information
    val firebase_ping_time: String? = null,
    val calculated_speed: Double? = null,
    val current_time: String? = null,
    val gps_enabled: Boolean? = null,

    // Identifiers
    val worker_code: String? = ""
)
