/*
 * Plays an alert sound for a notification type, looping it for the configured number of seconds
 * and then releasing the player. playNotificationSound checks the global and per-type switches,
 * creates one shared MediaPlayer, sets the volume, logs the event and hands off to loopSound,
 * which re-arms itself from the completion listener. stopNotificationSound releases and clears the
 * player, which is what lets a later call create a new one.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context
import android.media.MediaPlayer

import com.garlafen.dtdc.riderapp.R

object NotificationSoundHelper {
    private var mediaPlayer: MediaPlayer? = null
    private var lock = "media_player"
    /**
     * Seconds subtracted per completed playback; with sound_time 6 the sound plays at 6, 4 and 2
     * and stops at 0, giving three plays.
     */
    private var ringToneLengthTime = 2

    fun playNotificationSound(context: Context, notificationType: String, refNum: String?) {
        if (soundEnabledForNotification(context, notificationType)) {
            synchronized(lock) {
                // A non-null player means a sound is already looping, so overlapping calls are
                // dropped rather than stacked.
                if (mediaPlayer == null) {
                    val soundSettings =
                        NotificationSoundSettings.getSettingsForNotificationType(context, notificationType)
                    mediaPlayer = MediaPlayer.create(context, R.raw.alert_signal)
                    AudioController.setVolumeToMaxLevel(context, soundSettings.sound_level)
                    FirebaseEventHandler.logNotificationSoundPlayed(notificationType, refNum)
                    loopSound(soundSettings.sound_time)
                }
            }

        }
    }

    private fun soundEnabledForNotification(context: Context, notificationType: String): Boolean {
        return NotificationSoundSettings.isNotificationSoundEnabled(context) &&
                NotificationSoundSettings.getSettingsForNotificationType(context, notificationType).sound_enabled
    }

    // Replays the sound on every completion until the remaining time runs out
    private fun loopSound(time: Int) {
        if (time > 0) {
            mediaPlayer?.start()
            mediaPlayer?.setOnCompletionListener {
                loopSound(time - ringToneLengthTime)
            }
        } else {
            stopNotificationSound()
        }
    }

    fun stopNotificationSound() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
