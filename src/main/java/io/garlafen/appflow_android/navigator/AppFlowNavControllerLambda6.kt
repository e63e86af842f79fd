/*
 * Navigation destination content that shows the OTP screen in OTP_FP mode, inside a full-size
 * BaseScreen titled with the OTP screen label.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.garlafen.appflow_android.steps.otp.OtpScreen
import io.garlafen.appflow_android.steps.otp.OtpType
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * The back stack entry passed in is never read, so every entry gets the same content.
 */
internal val AppFlowNavControllerLambda6: @Composable (NavBackStackEntry) -> Unit = {
    BaseScreen(modifier = Modifier.fillMaxSize(), title = StringResources.label_otp_screen) {
        OtpScreen(
            otpType = OtpType.OTP_FP,
        )
    }
}
