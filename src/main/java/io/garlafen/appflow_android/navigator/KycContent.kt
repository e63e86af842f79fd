/*
 * Composable body that renders KycScreen with no arguments.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.kyc.KycScreen

internal val kycContent: @Composable () -> Unit = {
    KycScreen()
}
