/*
 * Describes one settlement entry whose fields Gson maps to snake_case JSON keys. The deposit slip
 * URL, bulk request ID and payment reference are mutable so they can be filled in after
 * construction, while the other fields stay fixed once built.
 */
package com.garlafen.payment.qrCode.model

import com.google.gson.annotations.SerializedName

data class PaymentSettlement(
    @SerializedName("worker_credit_id")
    val workerCreditId: String = "",
    @SerializedName("reference_number")
    val referenceNumber: String = "",
    @SerializedName("hub_code")
    val hubCode: String = "",
    @SerializedName("deposit_slip")
    var depositSlipS3UrlLink: String? = null,
    @SerializedName("order_number")
    val orderNumber: String? = "",
    @SerializedName("amount")
    val amount: Double? = 0.0,
    @SerializedName("bulk_request_id")
    var cashBulkId: String? = null,
    @SerializedName("payment_mode")
    val paymentMode: String? = null,
    @SerializedName("payment_reference_id")
    var paymentRefId: String = ""
)
