/*
 * Gson model of a payment status response, where every field is nullable so absent JSON keys leave
 * nulls.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class StatusResult(
    @SerializedName("status")
    var resultStatus: String?,
    @SerializedName("errMsg")
    var resultCode: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("bankcode")
    var bankcode: String?,
    @SerializedName("txnId")
    var txnId: String?,
    @SerializedName("paymentMode")
    var paymentMode: String?,
    @SerializedName("qr_expiry_timestamp")
    val expiryTimestamp: Long?,
    @SerializedName("payment_status")
    val paymentStatus: String?
)
