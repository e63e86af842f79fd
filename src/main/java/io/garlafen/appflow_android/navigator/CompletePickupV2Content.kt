/*
 * Exposes CompletePickupV2Screen as a composable with no parameters, no BaseScreen wrapper, no
 * title and no modifier.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.completepickupv2.CompletePickupV2Screen

internal object CompletePickupV2Content {

    @Composable
    fun Content() {
            CompletePickupV2Screen()
    }
}
