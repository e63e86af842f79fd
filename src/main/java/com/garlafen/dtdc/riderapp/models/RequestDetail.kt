/*
 * Holds order-linked request details with nullable identifiers and amount, plus a credit type and
 * petty-cash and payout flags, and implements java.io.Serializable.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves missing
 * keys at null, empty or false.
 */
data class RequestDetail(
    @SerializedName("order_id")
    val orderID: String? = null,

    @SerializedName("reference_number")
    val referenceNumber: String? = null,
    @SerializedName("order_date")

    val orderDate: String? = null,
    @SerializedName("order_number")

    val orderNumber: String? = null,
    @SerializedName("amount")

    val amount: Float? = null,
    @SerializedName("credit_type")
    val creditType: String="",
    @SerializedName("is_petty_cash")
    val isPettyCash: Boolean = false,
    @SerializedName("is_payout")
    val isPayout: Boolean = false
):Serializable
