/*
 * Wraps a success flag and its UpiTransactionDetails payload read from the data key.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName

data class UpiTransactionResponse (
    @SerializedName("success")  val success : Boolean,
    @SerializedName("data")     val data : UpiTransactionDetails
)
