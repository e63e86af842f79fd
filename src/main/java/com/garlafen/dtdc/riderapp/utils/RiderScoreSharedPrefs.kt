/*
 * Persists a rider score and a list of improvement texts in shared preferences, through companion
 * methods that set, remove and read each value under its own key. The score is stored as a Float,
 * so a Double passed in keeps only about seven significant digits. The improvements are stored as
 * a string set, so their order and any duplicates are not kept.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getSharedPrefEditor
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getSharedPrefs

class RiderScoreSharedPrefs {

    companion object {
        private const val RIDER_SCORE_PREF_KEY = "RIDER_SCORE_PREF_KEY"

        /**
         * Narrowing to Float loses precision: a value such as 4.123456789 is not read back
         * exactly.
         */
        fun setRiderScore(context: Context, riderScore: Double) {
            getSharedPrefEditor(context).putFloat(
                RIDER_SCORE_PREF_KEY,
                riderScore.toFloat()
            ).apply()
        }

        fun removeRiderScore(context: Context) {
            getSharedPrefEditor(context).remove(
                RIDER_SCORE_PREF_KEY
            ).apply()
        }

        /**
         * Returns -1F when no score is stored.
         */
        fun getRiderScore(context: Context): Float {
            val sharedPreferences = getSharedPrefs(context)
            return sharedPreferences.getFloat(
                RIDER_SCORE_PREF_KEY,
                -1F
            )
        }

        private const val RIDER_SCORE_IMPROVEMENTS_PREF_KEY = "RIDER_SCORE_IMPROVEMENTS_PREF_KEY"

        /**
         * Null or empty input writes a null set, which clears the key so the getter returns null.
         * Otherwise duplicates collapse, for example a, b, a is stored as a and b.
         */
        fun setRiderScoreImprovementList(context: Context, riderScoreImprovements: List<String>?) {
            if (riderScoreImprovements.isNullOrEmpty()) {
                getSharedPrefEditor(context).putStringSet(
                    RIDER_SCORE_IMPROVEMENTS_PREF_KEY,
                    null
                ).apply()
            } else
                getSharedPrefEditor(context).putStringSet(
                    RIDER_SCORE_IMPROVEMENTS_PREF_KEY,
                    riderScoreImprovements.toHashSet()
                ).apply()
        }

        fun removeRiderScoreImprovementList(context: Context) {
            getSharedPrefEditor(context).remove(
                RIDER_SCORE_IMPROVEMENTS_PREF_KEY
            ).apply()
        }

        /**
         * Returns null when no list is stored, and the set has no defined order.
         */
        fun getRiderScoreImprovementList(context: Context): Set<String>? {
            val sharedPreferences = getSharedPrefs(context)
            return sharedPreferences.getStringSet(
                RIDER_SCORE_IMPROVEMENTS_PREF_KEY, null
            )
        }
    }


}
