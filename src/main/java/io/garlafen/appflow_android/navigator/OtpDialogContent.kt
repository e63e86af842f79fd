/*
 * Composable body that opens OtpScreen fixed to the OtpType.OTP variant and passes nothing else.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.otp.OtpScreen
import io.garlafen.appflow_android.steps.otp.OtpType

internal val otpDialogContent: @Composable () -> Unit = {
    OtpScreen(otpType = OtpType.OTP)
}
