/*
 * Declares a serializable record of location settings.
 */
package io.garlafen.locationmodule.data

import kotlinx.serialization.Serializable

/**
 * Omitted live tracking decodes as false.
 */
@Serializable
data class LocationInfo(
    val path: String,
    val hubCode: String,
    val databaseUrl: String,
    val enableLiveTracking: Boolean = false,
)
