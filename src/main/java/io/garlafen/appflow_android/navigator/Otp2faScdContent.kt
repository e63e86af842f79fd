/*
 * Content lambda showing the OTP screen in OTP_2FA_SCD mode, with no BaseScreen wrapper or title.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.otp.OtpScreen
import io.garlafen.appflow_android.steps.otp.OtpType

internal val otp2faScdContent: @Composable () -> Unit = {
    OtpScreen(
        otpType = OtpType.OTP_2FA_SCD,
    )
}
