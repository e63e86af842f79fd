/*
 * Parameterless OTP text field callback whose invocation has no effect.
 */
package io.garlafen.appflow_android.steps.otp

private object OtpTextFieldNoop : () -> Unit {
    override fun invoke() {}
}
