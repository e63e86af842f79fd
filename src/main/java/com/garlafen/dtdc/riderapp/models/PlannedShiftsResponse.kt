/*
 * Gson model of a planned shifts reply, whose data list holds ShiftsResponseData entries.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * Here success is a String while status is the Boolean, unlike PaytmQRCodeResponse.
 */
data class PlannedShiftsResponse(
        @field:SerializedName("status") val status: Boolean, @field:SerializedName("success") val success : String,

        @field:SerializedName("data") val data: List<ShiftsResponseData>


)
