/*
 * Holds one battery-threshold tier of reporting settings (send intervals, sampling, settings
 * polling, distance), deserialized from snake_case JSON with kotlinx.serialization.
 */
package io.garlafen.locationmodule.data

import io.garlafen.locationmodule.const_.DEFAULT_INACTIVE_GPS_REATTEMPT_INTERVAL
import io.garlafen.locationmodule.const_.DEFAULT_VITALSTATS_PAGINATION_LIMIT
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BatteryIntervalObject(
    @SerialName("battery_threshold") var batteryThreshold: Int,
    @SerialName("status_send_interval_min") var statusSendIntervalMin: Long,
    @SerialName("status_send_interval_max") var statusSendIntervalMax: Long,
    @SerialName("gps_sampling_interval") var gpsSamplingInterval: Long,
    @SerialName("event_file_interval") var eventFileInterval: Long,
    @SerialName("get_settings_interval") var getSettingsInterval: Long,
    @SerialName("status_send_distance") var statusSendDistance: Long,
    val vitalstats_interval: Long? = 0,
    val vitalstats_sampling_interval: Long? = 0,
    val vitalstats_pagination_limit: Int? = DEFAULT_VITALSTATS_PAGINATION_LIMIT,
    @SerialName("inactive_gps_reattempt_interval") val inactiveGpsReAttemptInterval: Long? = DEFAULT_INACTIVE_GPS_REATTEMPT_INTERVAL,
)
