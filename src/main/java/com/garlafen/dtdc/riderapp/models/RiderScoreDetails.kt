/*
 * Holds the weekly average score and improvement suggestions, with the JSON key week_average_score
 * mapped to lastWeekAverageScore.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class RiderScoreDetails(
    @SerializedName("week_average_score")
    val lastWeekAverageScore: Float?,
    @SerializedName("suggestions")
    var improvementTips: List<String>? = null
)
