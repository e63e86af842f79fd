/*
 * Second OTP input string callback; it also ignores its argument.
 */
package io.garlafen.appflow_android.steps.otp

private object OtpInputSecondCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}
