/*
 * Holds one live-tracking location sample for kotlinx serialization; only the nullable coordinates
 * and accuracy must be passed, every other field has a default.
 */
package io.garlafen.locationmodule.data

import kotlinx.serialization.Serializable

/**
 * Property names serve as the serialized keys, so renaming a field such as lt changes the encoded
 * form.
 */
@Serializable
data class FirebaseLiveTrackModel(
    var b: Int = 0,
    //latitude
    var lt: Double?,
    //longitude
    var ln: Double?,
    val accuracy: Double,
    var isMockLocation: Boolean = false,
    var lVST: Long = 0,
    var last_location_captured_at: Long = 0,
    var firebase_ping_time: Long = 0,
    var gE:Boolean =true,
    var speed: Double = 0.0,
    var lp: String = "",
    var calculated_speed: Double = 0.0,
    var hubCode: String = "",
    var appState:String = ""
)
