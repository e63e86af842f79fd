/*
 * Serializable response with a status string and an OTP regex read from the JSON key otp_regex.
 */
package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpLoginResponse (
    val status: String,
    @SerialName("otp_regex")
    val otpRegex: String
)
