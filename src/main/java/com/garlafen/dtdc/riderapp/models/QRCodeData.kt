/*
 * Gson model of a QR payment: the QR payload and its expiry, payment state and message, and
 * separate result info for QR creation and for payment.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only qrData and expiryTimeSeconds must be passed, though either may be null; every other field
 * defaults to null.
 */
data class QRCodeData(
    @SerializedName("qrData")
    var qrData: String?,
    @SerializedName("qrExpiryTimeSeconds")
    var expiryTimeSeconds: Long?,
    @SerializedName("paymentProcessed")
    var paymentProcessed: Boolean? = null,
    @SerializedName("expiryDate")
    var expiryDate: String? = null,
    @SerializedName("qr_expiry_timestamp")
    var expiryTimestamp: Long? = null,
    @SerializedName("payment_status")
    var paymentStatus: String? = null,
    @SerializedName("disableCancelButtonExpiryTime")
    var disableCancelButtonExpiryTime: Long? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("qrResultInfo")
    var qrResultInfo: ResultInfo? = null,
    @SerializedName("paymentResultInfo")
    var paymentResultInfo: ResultInfo? = null
) {
    /** The payment data kept with the order: the keys of PaymentFlowUtil's getPaymentDataWhiteList. */
    val whiteListJsonString: String
        get() = JsonObject().apply {
            // Only these three fields go into the string, under their wire names, so payment
            // status, message and result info never appear in it.
            addProperty("qrData", qrData)
            addProperty("qrExpiryTimeSeconds", expiryTimeSeconds)
            addProperty("disableCancelButtonExpiryTime", disableCancelButtonExpiryTime)
        }.toString()
}
