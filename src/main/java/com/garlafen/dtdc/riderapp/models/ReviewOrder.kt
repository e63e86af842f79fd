/*
 * Bundles an optional discount, reference and transaction strings, and an optional raw JSONObject.
 */
package com.garlafen.dtdc.riderapp.models

import org.json.JSONObject

data class ReviewOrder(
    val discount: Discount?,
    val refNumber: String,
    val transactionIdFin: String,
    val paymentFin: String?,
    val refIdFin: String?,
    val inputData: JSONObject?,
)
