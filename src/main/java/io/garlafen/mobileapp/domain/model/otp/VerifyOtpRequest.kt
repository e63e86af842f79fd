/*
 * Serializable OTP and phone strings, keyed by their own property names.
 */
package io.garlafen.mobileapp.domain.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpRequest(
    val otp: String,
    val phone: String
)
