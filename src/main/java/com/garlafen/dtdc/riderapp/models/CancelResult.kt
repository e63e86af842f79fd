/*
 * Holds a cancel reply parsed by Gson. All fields are nullable, so absent keys stay null. JSON
 * "message" fills resultCode and "errorCode" fills resultMsg.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class CancelResult(
    @SerializedName("status") var resultStatus: String?,
    @SerializedName("message") var resultCode: String?,
    @SerializedName("paymentProcessed") var paymentProcessed: Boolean?,
    @SerializedName("errorCode") var resultMsg: String?,
    @SerializedName("qr_expiry_timestamp") val expiryTimestamp : Long?,
    @SerializedName("payment_status") val paymentStatus: String?
)
