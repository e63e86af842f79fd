/*
 * Stores the configuration's last-RTS status messages in UserSharedPref as one serialized map and
 * looks up a single entry by status. Lookups find nothing until cacheConfigs has run, and every
 * lookup parses the whole map again. Failures on both the write and the read side are reported
 * through ErrorUtil and swallowed.
 */
package com.garlafen.dtdc.riderapp.utils.modules

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.AppConfigurationData
import com.garlafen.dtdc.riderapp.models.etr.ReturnToHubTimerMessage
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils

object RtsEtaUtils {
    private const val SHARED_PREF_LAST_RTS_ETA_MSG = "SHARED_PREF_LAST_RTS_ETA_MSG"

    @JvmStatic
    fun cacheConfigs(context: Context, appConfigurationData: AppConfigurationData) {
        // Exceptions are reported and not rethrown, so a message map that fails to serialize does
        // not abort the caller.
        try {
            UserSharedPref(context).putValue(
                SHARED_PREF_LAST_RTS_ETA_MSG,
                RiderUtils.objectToString(
                    appConfigurationData.lastRtsStatusMsg
                )
            )
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun getLastRtsEtaMsgHashMap(context: Context): HashMap<String, ReturnToHubTimerMessage>? {
        try {
            val value = UserSharedPref(context).getValue(SHARED_PREF_LAST_RTS_ETA_MSG, "")
            // A missing entry reads as empty and yields no map.
            if (value.isEmpty()) return null
            // An anonymous TypeToken subclass keeps the generic HashMap type, which erasure would
            // otherwise lose, for deserialization.
            val type = object : TypeToken<HashMap<String, ReturnToHubTimerMessage>>() {}.type
            return RiderUtils.stringToObj(value, type)
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
        return null
    }

    @JvmStatic
    fun getLastRtsMsgObj(context: Context, status: String): ReturnToHubTimerMessage? {
        // Returns null when nothing is cached, when parsing failed, or when status is not a key of
        // the map.
        return getLastRtsEtaMsgHashMap(context)?.get(status)
    }
}
