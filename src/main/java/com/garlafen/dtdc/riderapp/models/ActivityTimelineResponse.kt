/*
 * Wraps an activity timeline reply with totals kept as strings and a list of ActivityData entries,
 * any of which may be null.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class ActivityTimelineResponse(
    @SerializedName("total_distance_travelled")
    val totalDistanceTravelled: String? = "",

    @SerializedName("total_time_in_seconds")
    val totalTimeInSeconds: String? = "",

    @SerializedName("activity_data")
    val activityData: List<ActivityData>? = emptyList()
)
