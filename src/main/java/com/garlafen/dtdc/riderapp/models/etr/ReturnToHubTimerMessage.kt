/*
 * Holds a Gson-mapped timer message whose fields all default to null, with helpers that classify
 * it by its type string.
 */
package com.garlafen.dtdc.riderapp.models.etr

import com.google.gson.annotations.SerializedName

data class ReturnToHubTimerMessage(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("title")
    val title: String? = null
) {
    /**
     * Matching is exact and case-sensitive, so a null or unknown type passes none of these checks.
     */
    fun isNormal() = type == "NORMAL"
    fun isCritical() = type == "CRITICAL"
    fun isLate() = type == "LATE"
}
