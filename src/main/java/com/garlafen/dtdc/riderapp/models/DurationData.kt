/*
 * Holds a JSON type tag and duration string, with helpers matching the tag to constants.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName
import com.garlafen.dtdc.riderapp.utils.Const

data class DurationData(
        @SerializedName("type")
        val type: String?,
        @SerializedName("duration")
        val duration: String?
) {
    /**
     * A null type matches neither helper.
     */
    fun isTypeLogin(): Boolean {
        return type == Const.LOGIN_HOUR_TYPE
    }

    fun isTypeBreak(): Boolean {
        return type == Const.BREAK_HOUR_TYPE
    }
}
