/*
 * Serializable request body that carries only the phone number for OTP login.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpLoginRequest (
    val phone: String
)
