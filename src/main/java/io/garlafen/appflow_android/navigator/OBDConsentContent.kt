package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.obd.OBDConsentScreen

/**
 * Content for obdConsentRoute. It takes no parameters, so no back stack entry data is passed in here.
 */
internal val obdConsentContent: @Composable () -> Unit = {
    OBDConsentScreen()
}
