/*
 * Wraps a score reply: the status text, a success flag and the score details read from the data
 * key.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class RiderScoreResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val riderScoreDetails: RiderScoreDetails
)
