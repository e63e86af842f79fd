/*
 * Holds one order row keyed by a String id; every other column may be null.
 */
package io.garlafen.appflow.db.migrations

data class OrderDBO(
    val id: String,
    val reference_number: String?,
    val order_number: String?,
    val cod_amount: Double?,
    val final_amount_for_payment: Double?,
    val cod_collection_mode: String?,
)
