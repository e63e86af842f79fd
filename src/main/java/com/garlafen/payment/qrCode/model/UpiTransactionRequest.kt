/*
 * Mutable request body for a UPI transaction, serialized by Gson under snake_case keys, with
 * settlement and consignment lists.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName

data class UpiTransactionRequest (
    @SerializedName("amount")               var amount : String,
    @SerializedName("reference_id")         var referenceId : String,
    @SerializedName("settlement_details")   var settlementDetails : List<WorkerCreditID>,
    @SerializedName("payment_mode")         var paymentMode : String = "",
    @SerializedName("consignment_details")  var consignmentDetails : ArrayList<PaymentSettlement>
)
