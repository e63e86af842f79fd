/*
 * Gson request body for a Paytm QR code, carrying the reference number, the amount as text and the
 * event type.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class PaytmQRCodeRequest(
    @SerializedName("reference_number")
    var referenceNumber: String,

    @SerializedName("amount")
    var amount: String,

    @SerializedName("event_type")
    var eventType: String
)
