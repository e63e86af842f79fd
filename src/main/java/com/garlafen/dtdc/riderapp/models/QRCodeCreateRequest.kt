/*
 * Request body carrying a reference number and an amount, both as strings.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class QRCodeCreateRequest(
    @SerializedName("referenceNumber")
    var referenceNumber: String,
    @SerializedName("amount")
    var amount: String
)
