/*
 * Holds a live-tracking record in which every field has a default except the nullable lt and ln,
 * which each construction must supply.
 */
package com.garlafen.dtdc.riderapp.models

data class FirebaseLiveTrackModel (
        var b: Int = 0,
        var lt: Double?,
        var ln: Double?,
        var lVST: Long = 0,
        var last_location_captured_at:Long =0,
        var gE: Boolean = true,
        var speed: Float = 0.0f,
        var lp: String = "",
        var calculated_speed: Double = 0.0) {
}
