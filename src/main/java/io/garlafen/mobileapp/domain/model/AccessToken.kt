/*
 * Serializable token with an optional id and optional expiry time, both null when absent.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessToken(
    val id: String? = null,

    @SerialName("expiry_at")
    val expiryAt: String? = null
)
