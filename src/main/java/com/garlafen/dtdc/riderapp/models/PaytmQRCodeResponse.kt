/*
 * Gson envelope for a QR response: a success flag and its QRCodeData.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class PaytmQRCodeResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("data")
    var data: QRCodeData
)
