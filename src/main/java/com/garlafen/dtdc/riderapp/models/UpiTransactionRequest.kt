/*
 * Gson model for the body of a UPI transaction request. The amount goes as a string, alongside the
 * worker credit entries being settled and the payment mode; a reference id and a list of
 * consignment settlements are optional.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

/**
 * Only amount, settlement details and payment mode must be passed. The reference id and
 * consignment list have defaults, and every field is a var, so callers can fill them in later.
 */
data class UpiTransactionRequest(
    @SerializedName("amount")
    var amount: String,

    @SerializedName("settlement_details")
    var settlementDetails: ArrayList<WorkerCreditID>,

    @SerializedName("payment_mode")
    var paymentMode: String,

    @SerializedName("reference_id")
    var paymentRefId: String = "",

    @SerializedName("consignment_details")
    var consignmentDetails: ArrayList<CashSettlementRequest> = ArrayList()
)
