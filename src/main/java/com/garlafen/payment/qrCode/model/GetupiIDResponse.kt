/*
 * Carries a QR code URL, UPI ID and merchant name, each mapped by Gson from a JSON key of the same
 * name and defaulting to an empty string.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetupiIDResponse(
    @SerializedName("qrcodeUrl")
    val qrcodeUrl: String = "",
    @SerializedName("upiId")
    val upiId: String = "",

    @SerializedName("merchantName")
    val merchantName: String = "",
) : Serializable
