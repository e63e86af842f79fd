/*
 * Holds one serializable group of battery-threshold, interval, distance and limit settings, each
 * nullable.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * During decoding, fields that have defaults may be missing from the input and then take 0, 0L or
 * 500.
 */
@Serializable
data class BatteryInterval(
    val id: Int? = 0,
    val battery_threshold: Int?,
    val status_send_interval_min: Long?,
    val status_send_interval_max: Long?,
    val gps_sampling_interval: Long?,
    val event_file_interval: Long?,
    val get_settings_interval: Long?,
    val status_send_distance: Long?,
    val vitalstats_interval: Long? = 0L,
    val vitalstats_sampling_interval: Long? = 0L,
    val vitalstats_pagination_limit: Int? = 500
)
