/*
 * Tags a list of slots with an hour type. isTypeLogin and isTypeBreak compare that type with
 * constants in Const, and a null type matches neither.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName
import com.garlafen.dtdc.riderapp.utils.Const

data class HourData(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: List<SlotData>?,
) {
    val isTypeLogin: Boolean
        get() = type == Const.LOGIN_HOUR_TYPE

    val isTypeBreak: Boolean
        get() = type == Const.BREAK_HOUR_TYPE
}
