/*
 * Sets the media stream volume through the system AudioManager and records any exception to
 * Crashlytics instead of throwing.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context
import android.media.AudioManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

object AudioController {

    private fun getAudioManager(context: Context): AudioManager {
        return context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * volumeToSet is passed on as an absolute index without clamping. Flag 0 asks for no volume UI
     * or sound.
     */
    fun setVolumeToMaxLevel(context: Context, volumeToSet: Int) {
        try {
            getAudioManager(context).setStreamVolume(
                AudioManager.STREAM_MUSIC,
                volumeToSet,
                0)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
