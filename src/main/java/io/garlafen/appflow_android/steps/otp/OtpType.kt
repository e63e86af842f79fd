/*
 * Enumerates three OTP step kinds, two with a 2FA prefix.
 */
package io.garlafen.appflow_android.steps.otp

enum class OtpType {
    OTP_2FA_SCD,
    OTP_2FA_NDC,
    OTP
}
