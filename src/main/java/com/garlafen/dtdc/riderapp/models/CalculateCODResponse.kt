/*
 * Carries the final and COD amounts that Gson maps from JSON keys.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class CalculateCODResponse(
    @SerializedName("final_amount")
    val finalAmt: Double,
    @SerializedName("cod_amount")
    val codAmt: Double
)
