/*
 * Decides whether to play a custom sound for a notification type, and plays it when it does. The
 * per-type settings come from one JSON object in the local store, keyed by notification type. The
 * result is false when that JSON is blank, the custom-sound flag is off, the type is absent or its
 * sound is disabled. Otherwise it plays the sound, logs a Firebase event and returns true.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.notification

import com.garlafen.ondemand.core.framework.mediaplayer.MediaPlayer
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.model.login.SoundSettingModel
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.PlayNotificationSoundUseCase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class PlayNotificationSoundUseCaseImpl(private val localStore: LocalStore) :
    PlayNotificationSoundUseCase {
    override fun invoke(input: PlayNotificationSoundUseCase.Input): Boolean {

        val notificationSoundSettingsString =
            localStore.getValue("NOTIFICATION_SOUND_SETTINGS", "")
        val showCustomNotificationSound = localStore.getValue(
            "SHARED_PREF_SHOW_CUSTOM_NOTIFICATION_SOUND",
            false
        )

        if (notificationSoundSettingsString.isBlank() || !showCustomNotificationSound) {
            return false
        }
        // Text that is not a JSON object makes decodeFromString throw, and nothing here catches
        // it.
        val jsonElement =
            Json.decodeFromString(JsonObject.serializer(), notificationSoundSettingsString)

        if (!jsonElement.containsKey(input.notificationType)) return false

        val soundSettingModel = Json.decodeFromJsonElement(
            SoundSettingModel.serializer(),
            jsonElement[input.notificationType]!!
        )
        if (!soundSettingModel.sound_enabled) return false

        // sound_time is halved before it is passed on as a Long. The 0–100 sound_level becomes a
        // 0.0–1.0 volume, so a level of 80 gives 0.8.
        val duration = soundSettingModel.sound_time / 2
        val volume = soundSettingModel.sound_level.toFloat() / 100
        // Only vintage2 is passed through by name, and any other filename plays alert_signal.
        val sound =
            if (soundSettingModel.sound_filename == "vintage2") "vintage2" else "alert_signal"
        MediaPlayer.play(sound, duration.toLong(), volume)
        FirebaseEventHandler.logNotificationSoundPlayed(
            tittle = input.notificationType,
            refNum = input.referenceNumber
        )
        return true
    }
}
