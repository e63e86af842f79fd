package com.garlafen.dtdc.riderapp.models

/**
 * Contains a geo config
 */
data class GeoConfigModel (
    /**
     * If true, the warning is set to be displayed
     */
    val display_warning: Boolean = false,
    /**
     * If true, geofencing is enabled.
     * Observe [geofence_distance] to determine the distance.
     */
    val geofence: Boolean = false,
    /**
     * The geofence distance
     */
    val geofence_distance: Long = 0,
    /**
     * If true, auto swipe is enabled.
     * Observe [auto_swipe_distance] for distance.
     */
    val auto_swipe: Boolean = false,
    /**
     * The distance used for [auto_swipe].
     */
    val auto_swipe_distance: Long = 0
)
