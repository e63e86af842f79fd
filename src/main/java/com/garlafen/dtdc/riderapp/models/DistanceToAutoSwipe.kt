/*
 * Gson maps the JSON key back_to_store onto a single integer distance.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class DistanceToAutoSwipe (
        @SerializedName("back_to_store") val backToStoreDistance: Int
)
