/*
 * Carries only the reference number, serialized under the key referenceNumber.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class QRCodeStatusAndCancelRequest (
    @SerializedName("referenceNumber")
    var referenceNumber: String,
)
