/*
 * Stores one integer, the back-to-store auto-swipe distance, in shared preferences. Static
 * companion methods set, remove and read it under a single private key, so no instance is needed.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getSharedPrefEditor
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getSharedPrefs

class RiderAutoSwipeSharedPrefs {

    companion object {
        private const val RIDER_AUTO_SWIPE_BACK_TO_STORE_PREF =
            "RIDER_AUTO_SWIPE_BACK_TO_STORE_PREF"
        fun setBackToStoreAutoSwipeDistance(context: Context, riderScore: Int) {
            getSharedPrefEditor(context).putInt(
                RIDER_AUTO_SWIPE_BACK_TO_STORE_PREF,
                riderScore
            ).apply()
        }

        fun removeBackToStoreAutoSwipeDistance(context: Context) {
            getSharedPrefEditor(context).remove(
                RIDER_AUTO_SWIPE_BACK_TO_STORE_PREF
            ).apply()
        }

        /**
         * Returns -1 when nothing is stored, for example after removeBackToStoreAutoSwipeDistance,
         * so callers must treat -1 as unset.
         */
        fun getBackToStoreAutoSwipeDistance(context: Context): Int {
            val sharedPreferences = getSharedPrefs(context)
            return sharedPreferences.getInt(
                RIDER_AUTO_SWIPE_BACK_TO_STORE_PREF,
                -1
            )
        }
    }

}
