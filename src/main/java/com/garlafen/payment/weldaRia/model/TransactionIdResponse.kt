/*
 * Gson response carrying the server's transaction id, which may be null or absent.
 */
package com.garlafen.payment.weldaRia.model

import com.google.gson.annotations.SerializedName

data class TransactionIdResponse(
    @SerializedName("transactionId")
    val transactionId: String?
)
