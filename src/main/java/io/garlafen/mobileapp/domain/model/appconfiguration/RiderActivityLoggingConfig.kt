/*
 * Carries rider attendance and hub settings, mapping snake_case JSON keys onto shorter Kotlin
 * property names.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null decodes without error; the geofence radius is read in
 * meters.
 */
@Serializable
data class RiderActivityLoggingConfig(
    @SerialName("branch_hub_details") val branchHubDetail: HubDetail?,
    @SerialName("franchisee_hub_details") val franchiseeHubDetail: HubDetail?,
    @SerialName("worker_hub_type") val workerHubType: String?,
    @SerialName("show_attendance_section") val showAttendanceSection: Boolean?,
    @SerialName("attendance_geofence_radius_in_meters") val attendanceGeofenceRadius: Long?
)
