/*
 * Serializable hour entry whose flags compare type exactly; a null or other type leaves both
 * false.
 */
package com.garlafen.ondemand.riderapp.framework.data.loginhistory

import kotlinx.serialization.Serializable

@Serializable
data class HourData(
    val type: String?,
    val data: List<SlotData?>?,
){
    val isTypeLogin: Boolean
        get() = type == "login"

    val isTypeBreak: Boolean
        get() = type == "break"
}
