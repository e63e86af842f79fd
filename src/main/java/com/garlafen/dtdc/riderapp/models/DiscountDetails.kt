/*
 * Holds whether a discount is allowed, its amount, and optional minimum and maximum durations,
 * read from JSON by Gson field names.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class DiscountDetails (
        @SerializedName("allow") val allow: Boolean,
        @SerializedName("discount") val discount: Float,
        @SerializedName("max_duration") val maxDuration: Long?,
        @SerializedName("min_duration") val minDuration: Long?
)
