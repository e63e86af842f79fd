/*
 * Gson model for the payment configuration, plus a parser from input-type strings to
 * PaymentInputType.
 */
package com.garlafen.payment.config

import com.google.gson.annotations.SerializedName

data class PaymentConfigObject(
    @SerializedName("delivery_payment_methods")
    val paymentMethod: ArrayList<PaymentMethod>? = ArrayList()
)

fun String.toPaymentInputType(): PaymentInputType {
    /**
     * Matching is case-sensitive, so "Text" maps to UNKNOWN, unlike the visibility adapters, which
     * ignore case.
     */
    return when {
        this.equals("text", false) -> {
            PaymentInputType.INPUT_TEXT
        }
        this.equals("image", false) -> {
            PaymentInputType.INPUT_IMAGE
        }
        this.equals("selection_list", false) -> {
            PaymentInputType.INPUT_SELECTION
        }
        else -> {
            PaymentInputType.UNKNOWN
        }
    }
}
