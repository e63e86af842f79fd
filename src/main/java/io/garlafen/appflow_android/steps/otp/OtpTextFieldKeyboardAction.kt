/*
 * Keyboard action handler for the OTP text field; it ignores its scope.
 */
package io.garlafen.appflow_android.steps.otp

import androidx.compose.foundation.text.KeyboardActionScope

private object OtpTextFieldKeyboardAction : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {}
}
