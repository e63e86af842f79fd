/*
 * Composable lambda for the signature bottom bar, delegating all rendering to ActionButtons.
 */
package io.garlafen.appflow_android.steps.signature

import androidx.compose.runtime.Composable

internal val signatureBottomBar: @Composable () -> Unit = {
    ActionButtons()
}
