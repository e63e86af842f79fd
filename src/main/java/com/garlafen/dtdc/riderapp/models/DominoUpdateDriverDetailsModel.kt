/*
 * Gson body with two nullable phone numbers and a non-null address, each under its own snake_case
 * key.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class DominoUpdateDriverDetailsModel(
        @SerializedName("emergency_phone")
        var emergencyPhone: String?,
        @SerializedName("worker_phone")
        var workerPhone: String?,
        @SerializedName("address")
        var address: String
)
