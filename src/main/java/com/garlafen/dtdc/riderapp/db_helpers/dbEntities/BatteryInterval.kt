/*
 * Room entity holding one row of timing and sampling settings for a battery threshold in the
 * battery_interval table; every setting may be null.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is never generated, so rows built without an id all share key 0.
 */
@Entity(tableName = "battery_interval")
data class BatteryInterval(
    @PrimaryKey(autoGenerate = false) val id: Int? = 0,
    val battery_threshold: Int?,
    val status_send_interval_min: Long?,
    val status_send_interval_max: Long?,
    val gps_sampling_interval: Long?,
    val event_file_interval: Long?,
    val get_settings_interval: Long?,
    val status_send_distance: Long?,
    val vitalstats_interval: Long?,
    val vitalstats_sampling_interval: Long?,
    val vitalstats_pagination_limit: Int? = 500
)
