/*
 * Composes ScannerScreen with no arguments, serving as the body of ScannerRoute.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.genericScanner.ScannerScreen

object ScannerContent {
    @Composable
    fun invoke() {
        ScannerScreen()
    }
}
