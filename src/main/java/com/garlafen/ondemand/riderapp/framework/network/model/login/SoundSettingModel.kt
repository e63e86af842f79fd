/*
 * Serializable sound settings; absent keys take the defaults, so sound stays off and sound_time
 * becomes 2.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class SoundSettingModel(
    val sound_enabled: Boolean = false,
    val sound_time: Int = 2,
    val sound_level: Int = 0,
    val sound_filename: String = ""
)
