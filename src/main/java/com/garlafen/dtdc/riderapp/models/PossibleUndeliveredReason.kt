/*
 * Pairs an undelivered-reason text with a highlight flag read from JSON.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class PossibleUndeliveredReason (
    @SerializedName("is_highlight")
    val isHighlight: Boolean,
    val value: String

)
