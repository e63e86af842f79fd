/*
 * Carries SDK settings decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.garlafen.ondemand.riderapp.framework.data.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON leaves its default, such as 20000 for the health-check interval.
 */
@Serializable
data class SdkAppSettings(
    @SerialName("sdk_health_check_api_interval")
    val sdkHealthCheckAPIInterval: Long = 20000L,
    @SerialName("update_firebase_coordinates")
    val updateFirebaseCoordinates: Boolean = false,
    @SerialName("firebase_ping_interval")
    val firebasePingInterval: Long = 6000L
)
