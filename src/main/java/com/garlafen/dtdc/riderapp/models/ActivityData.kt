/*
 * Holds one rider activity entry mapped from JSON by Gson, adding a display time and presence
 * checks for optional fields.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName
import com.garlafen.dtdc.riderapp.utils.RiderUtils

data class ActivityData(
    @SerializedName("activity_type")
    val activityType: String? = "",
    @SerializedName("activity_timestamp")
    val activityTimestamp: String? = "",
    @SerializedName("activity_order_number")
    val orderNumber: String? = "",
    @SerializedName("activity_travelled_distance")
    val activityTravelledDistance: String? = "",
    @SerializedName("activity_hub_name")
    val activityHubName: String? = ""
) {
    /**
     * Recomputed on every read rather than stored, and left out of equals, hashCode and toString
     * because it sits in the body.
     */
    val formattedTime: String
        get() = RiderUtils.milliToString(activityTimestamp)

    /**
     * Null, empty and whitespace-only values all count as absent, as in the two checks below.
     */
    fun isDistancePresent(): Boolean {
        return !activityTravelledDistance.isNullOrBlank()
    }

    fun isOrderNoPresent(): Boolean {
        return !orderNumber.isNullOrBlank()
    }

    fun isActivityTypePresent(): Boolean {
        return !activityType.isNullOrBlank()
    }
}
