/*
 * Value record where transactionId and foreignId are required and all other fields may be null.
 */
package io.garlafen.mobileapp.db

data class RiderAppTransacton(
    val transactionId: String,
    val created: String?,
    val updated: String?,
    val retryLimit: Long?,
    val foreignId: String,
    val transactionStatus: String?,
    val transactionType: String?
)
