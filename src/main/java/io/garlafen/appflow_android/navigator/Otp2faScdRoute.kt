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
 * Same OTP_2FA_SCD screen as otp2faScdContent, but inside a full-size BaseScreen
 * carrying the OTP screen title.
 */
internal val otp2faScdRoute: @Composable (NavBackStackEntry) -> Unit = {
    BaseScreen(modifier = Modifier.fillMaxSize(), title = StringResources.label_otp_screen) {
        OtpScreen(
            otpType = OtpType.OTP_2FA_SCD,
        )
    }
}
