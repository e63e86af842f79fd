/*
 * Keeps one boolean flag under a fixed key in the app's shared preferences; reading gives false
 * when the flag was never set or has been removed.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context

class IsLastOrderSharedPrefs {

    companion object {
        private const val RIDER_IS_LAST_ORDER_PREF = "RIDER_IS_LAST_ORDER_PREF"

        fun setIsLastOrder(context: Context, isLastOrder: Boolean) {
            // commit blocks until the value is written to disk, while removal uses apply, which
            // updates memory at once and writes later.
            getSharedPrefEditor(context).putBoolean(RIDER_IS_LAST_ORDER_PREF, isLastOrder).commit()
        }

        fun removeIsLastOrder(context: Context) {
            getSharedPrefEditor(context).remove(RIDER_IS_LAST_ORDER_PREF).apply()
        }

        fun getIsLastOrder(context: Context): Boolean {
            return getSharedPrefs(context).getBoolean(RIDER_IS_LAST_ORDER_PREF, false)
        }
    }
}
