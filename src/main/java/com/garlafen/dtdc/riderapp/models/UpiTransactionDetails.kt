/*
 * Gson-mapped UPI transaction details; amount and qr_code are nullable, merchantTransId is
 * declared non-null.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class UpiTransactionDetails(
  @SerializedName("amount")
  val amount: String?,
  @SerializedName("qr_code")
  val qr_code: String?,
  @SerializedName("merchant_trans_id")
  val merchantTransId: String
)
