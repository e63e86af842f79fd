/*
 * Shows RescheduleScreen inside a full-size BaseScreen titled with
 * StringResources.label_reschedule_screen for this navigation destination.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow_android.steps.reschedule.RescheduleScreen

import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * UI entry for the RescheduleScreen (AppFlow Compose).
 */
internal object RescheduleScreenEntry {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        BaseScreen(
            modifier = Modifier.fillMaxSize(),
            title = StringResources.label_reschedule_screen
        ) {
            // RescheduleScreen is the only content, and it gets no values from the arguments of
            // the back stack entry.
            RescheduleScreen()
        }
    }
}
