/*
 * Composable lambda that renders ActionButtons with no arguments.
 */
package io.garlafen.appflow_android.steps.comment

import androidx.compose.runtime.Composable

val commentBottomBar: @Composable () -> Unit = {
    ActionButtons()
}
