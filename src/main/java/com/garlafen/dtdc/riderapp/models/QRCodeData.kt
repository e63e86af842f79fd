package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * QR creation and payment outcomes arrive as separate ResultInfo objects, and either may be
 * absent.
 */
data class QRCodeData(
    @SerializedName("qrData")
    var qrData: String?,
    @SerializedName("qrExpiryTimeSeconds")
    var expiryTimeSeconds: Long?,
    @SerializedName("qrResultInfo")
    var qrResultInfo: ResultInfo?,
    @SerializedName("paymentResultInfo")
    var paymentResultInfo: ResultInfo?
)
