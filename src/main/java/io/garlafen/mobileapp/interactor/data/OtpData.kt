/*
 * Wraps the OTP regex as a single required, non-null string.
 */
package io.garlafen.mobileapp.interactor.data

data class OtpData(
    val otpRegex: String
)
