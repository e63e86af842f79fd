/*
 * Holds sound settings; built without arguments, it has sound off, sound_time 2 and sound_level 0.
 */
package com.garlafen.dtdc.riderapp.models

data class SoundSettingModel(
    val sound_enabled : Boolean = false,
    val sound_time : Int = 2,
    val sound_level : Int = 0,

)
