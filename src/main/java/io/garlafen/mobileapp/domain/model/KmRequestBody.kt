/*
 * Holds the fields of a reading request that kotlinx serialization maps to JSON, renaming three
 * properties to snake_case keys.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is optional, and isImageNotTaken defaults to true unless a caller sets it to false.
 */
@Serializable
data class KmRequestBody(
    val timestamp: String? = null,
    val reading: String? = null,
    val type: String? = null,
    @SerialName("worker_id") val workerId: String? = null,
    val localPhotoPath: String? = null,
    @SerialName("transaction_id") val transactionId: String? = null,
    val accessToken: String? = null,
    @SerialName("image_not_taken") val isImageNotTaken: Boolean = true
)
