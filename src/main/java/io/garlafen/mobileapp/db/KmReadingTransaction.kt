/*
 * Value record with a required transactionId; every other field, including image_not_taken, may be
 * null.
 */
package io.garlafen.mobileapp.db

data class KmReadingTransaction(
    val transactionId: String,
    val timestamp: String?,
    val reading: String?,
    val type: String?,
    val localPhotoPath: String?,
    val image_not_taken : Boolean?
)
