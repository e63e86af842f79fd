/*
 * Gson request body asking the server for a transaction id for a reference number and provider,
 * optionally a newly generated one.
 */
package com.garlafen.payment.weldaRia.model

import com.google.gson.annotations.SerializedName

data class TransactionIdRequest (
    @SerializedName("generate_new")
    val generateNew: Boolean,
    val provider : String,
    @SerializedName("reference_number")
    val referenceNumber: String
)
