/*
 * Gson maps these properties to the JSON keys bankRRN and referenceNumber, and referenceNumber may
 * be null.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UPIPaymentRRNRequest(
    @SerializedName("bankRRN")
    val bank_rrn:String,
    @SerializedName("referenceNumber")
    val ref_num:String?
):Serializable
