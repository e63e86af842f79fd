/*
 * Gson-mapped reply data: nullable amount and qr_code, with merchant_trans_id declared non-null.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName

data class UpiTransactionDetails (

    @SerializedName("amount") val amount : String?,
    @SerializedName("qr_code") val qr_code : String?,
    @SerializedName("merchant_trans_id") val merchantTransId : String
)
