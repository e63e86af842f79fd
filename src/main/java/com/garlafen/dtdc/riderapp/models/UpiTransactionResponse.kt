/*
 * Gson model for a UPI transaction response, holding a success flag and the transaction details
 * read from the "data" key.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class UpiTransactionResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: UpiTransactionDetails
)
