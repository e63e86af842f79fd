/*
 * Holds the fields of a login payload as a data class that kotlinx.serialization can encode or
 * decode.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so callers set only the fields they need; four fields use snake_case
 * serialized names through SerialName.
 */
@Serializable
data class LoginRequest(
    val username: String? = null,
    val password: String? = null,
    val imei: String? = null,
    @SerialName("photo_url") val photoUrl: String? = null,
    @SerialName("access_token") val accessToken: AccessToken? = null,
    @SerialName("mobile_time") val mobileTime: String? = null,
    @SerialName("is_unified") val isUnified: Boolean = false,
)
