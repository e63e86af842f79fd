/*
 * Hosts the CompletePickupV2 step for a navigation destination by wrapping CompletePickupV2Screen
 * in a full-size BaseScreen.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow_android.steps.completepickupv2.CompletePickupV2Screen
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * CompletePickup V2 screen entry.
 */
internal object CompletePickupV2Entry {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        // The title is the step identifier from StepConst rather than a StringResources label,
        // which is what most of the other entries here use.
        BaseScreen(
            modifier = Modifier.fillMaxSize(),
            title = StepConst.CompletePickupV2.step_id,
        ) {
            CompletePickupV2Screen()
        }
    }
}
