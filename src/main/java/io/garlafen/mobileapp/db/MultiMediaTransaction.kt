/*
 * Value record with a required transactionId; the media paths are each held as one string, and
 * every other field may be null.
 */
package io.garlafen.mobileapp.db

data class MultiMediaTransaction(
    val transactionId: String,
    val timestamp: String?,
    val foreignTransctionId: String?,
    val mediaLocalPaths: String?,
    val mediaSignedUrlPaths: String?,
    val mediaType: String?,
    val mediaSource: String?,
    val mediaCount: Long?,
    val flowType: String?
)
