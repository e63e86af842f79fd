/*
 * Serializable geo settings: a warning flag plus geofence and auto-swipe flags, each paired with a
 * distance.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, but an explicit null distance decodes to null rather than 0.
 */
@Serializable
data class GeoConfigModel(
    val display_warning: Boolean = false,
    val geofence: Boolean = false,
    val geofence_distance: Long? = 0,
    val auto_swipe: Boolean = false,
    val auto_swipe_distance: Long? = 0
)
