/*
 * Holds one nullable transaction_id string; equals, hashCode and copy come from the data class.
 */
package io.garlafen.appflow.db

data class GetTransactionId(
    val transaction_id: String?
)
