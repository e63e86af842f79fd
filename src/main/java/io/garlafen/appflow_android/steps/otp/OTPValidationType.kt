/*
 * Maps each OTP validation mode to the string value that identifies it.
 */
package io.garlafen.appflow_android.steps.otp

enum class OTPValidationType(val value: String) {
    ConsentCode("current_order_consent_code"),
    Local("local")
}
