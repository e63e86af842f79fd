package io.garlafen.locationmodule.const_

// Config values for location modue
const val DEFAULT_GPS_SAMPLING_INTERVAL: Long = 6 * 1000  // default sampling interval for gps
const val DEFAULT_INACTIVE_GPS_REATTEMPT_INTERVAL = 5L
/**
 * 8 * 60 * 1000 = 480000 ms, i.e. eight minutes.
 */
const val DEFAULT_GET_SETTINGS_INTERVAL = 8 * 60 * 1000L // defulat get setting interval
const val DEFAULT_VITALSTATS_SAMPLING_INTERVAL: Long = 30 * 1000 // Default time to capture vital stats info.
const val DEFAULT_VITALSTATS_PAGINATION_LIMIT = 500 // Default vitals pagination point

const val DEFAULT_VITALSTATS_INTERVAL: Long = 30 * 1000 // Default vital stats interval (30 seconds)
/**
 * 60000 ms, one minute.
 */
const val DEFAULT_EVENT_FILE_INTERVAL: Long = 60000;
const val DEFAULT_STATUS_SEND_INTERVAL_MIN: Long = 5000;
/**
 * 1000 * 10 = 10000 ms; with the 5000 ms minimum this bounds status sends to 5–10 seconds.
 */
const val DEFAULT_STATUS_SEND_INTERVAL_MAX = 1000 * 10.toLong()  // 10 Seconds
const val DEFAULT_STATUS_SEND_DISTANCE = 10.toLong() // Meters

// Constant
const val RETRY_LOCATION_MULTIPLE = 5L
/**
 * Used as a stored preference key; renaming it loses previously saved values.
 */
const val SHARED_PREF_LAST_RETRY_LOC_TIME = "SHARED_PREF_LAST_RETRY_LOC_TIME"

/*
* Constants related to battery sampling intevels.
*/
const val SHARED_PREF_CURRENT_BATTERY_BASED_INTERVALS = "SHARED_PREF_CURRENT_BATTERY_BASED_INTERVALS"
const val SHARED_PREF_BATTERY_LEVEL_LIST = "SHARED_PREF_BATTERY_LEVEL_LIST"
const val DEFAULT_BATTERY_THRESHOLD = 1

const val SHREF_LAST_FIREBASE_UPLOAD_TIME = "SHREF_LAST_FIREBASE_UPLOAD_TIME"
const val SHARED_PREF_CURRENT_BATTERY_LEVEL = "SHARED_PREF_CURRENT_BATTERY_LEVEL"

const val USER_LOCATION = "ul"

/**
 * Negative, so it cannot be mistaken for a real battery percentage.
 */
const val GET_CURRENT_BATTERY_LEVEL_FAILURE_CODE = -1
const val VITAL_STATS_LAST_UPDATE_TIME = "VITAL_STATS_LAST_UPDATE_TIME"
