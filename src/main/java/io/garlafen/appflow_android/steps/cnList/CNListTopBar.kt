/*
 * Composable lambda that renders AppBar with no arguments.
 */
package io.garlafen.appflow_android.steps.cnList

import androidx.compose.runtime.Composable

val cnListTopBar: @Composable () -> Unit = {
    AppBar()
}
