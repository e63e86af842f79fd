/*
 * A reason option; Gson reads its id from either reason_id or reasonId.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class Reason (
        @SerializedName(value = "reason_id", alternate = ["reasonId"]) val reasonId: String?,
        @SerializedName("name") var reasonName : String?
)
