/*
 * Reads and writes per-notification-type sound settings, kept as one JSON map in shared
 * preferences, plus a global on/off flag. Lookups fall back to defaults when nothing usable is
 * stored.
 */
package com.garlafen.dtdc.riderapp.functional

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.SoundSettingModel
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import java.util.HashMap

object NotificationSoundSettings {
    private const val NOTIFICATION_SOUND_SETTINGS = "NOTIFICATION_SOUND_SETTINGS"

    fun getSettingsForNotificationType(context: Context, notificationType: String): SoundSettingModel {
        getSettingsObjFromSharedPref(context)?.let {
            // A saved map that lacks this type yields a disabled entry, whereas having no saved
            // map at all yields the enabled default below.
            return (it[notificationType] ?: SoundSettingModel(sound_enabled = false, sound_time = 2, sound_level = 70))
        } ?: run {
            return getDefaultSettings()
        }
    }

    fun isNotificationSoundEnabled(context: Context): Boolean {
        // Master switch checked before any per-type setting; it stays off until the preference is
        // written.
        return RiderUtils.getSharedPrefs(context)
            .getBoolean("SHARED_PREF_SHOW_CUSTOM_NOTIFICATION_SOUND", false)
    }

    private fun getDefaultSettings(): SoundSettingModel {
        //by default sound enabled, sound time 2, sound level 70
        return (SoundSettingModel(sound_enabled = true, sound_time = 2, sound_level = 70))
    }

    private fun getSettingsObjFromSharedPref(context: Context): HashMap<String, SoundSettingModel>? {
        val savedSoundRaw = RiderUtils.getSharedPrefs(context).getString(NOTIFICATION_SOUND_SETTINGS, "")
        // An empty string and an empty JSON object both count as nothing saved, so the caller
        // falls back to the enabled default.
        if (savedSoundRaw.isNullOrEmpty() || savedSoundRaw == "{}") {
            return null
        } else {
            // The TypeToken keeps the generic map type so values deserialize as SoundSettingModel.
            val type = object : TypeToken<HashMap<String, SoundSettingModel>>() {}.type
            return RiderUtils.convertStringToObj(savedSoundRaw, type)
        }
    }

    fun setSettingObjToSharedPref(context: Context, settings: HashMap<String, SoundSettingModel>?) {
        // A null map writes nothing; serialization or storage errors are printed and sent to
        // Crashlytics instead of propagating.
        settings?.let {
            try {
                val mapAsRawStr: String = RiderUtils.objectToString(settings)
                RiderUtils.getSharedPrefEditor(context).putString(NOTIFICATION_SOUND_SETTINGS, mapAsRawStr).apply()
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }
}
