/*
 * Composes ReasonScreen with no arguments and adds no title or layout.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.reason.ReasonScreen

object ReasonContent {
    @Composable
    fun invoke() {
        ReasonScreen()
    }
}
