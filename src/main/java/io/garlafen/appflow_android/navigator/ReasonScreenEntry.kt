/*
 * Shows ReasonScreen inside a full-size BaseScreen titled with
 * StringResources.label_reason_screen, as the destination for this navigation entry.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow_android.steps.reason.ReasonScreen

import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * UI entry for the ReasonScreen (AppFlow Compose).
 */
internal object ReasonScreenEntry {

    @Composable
    fun Content(entry: NavBackStackEntry) {
        BaseScreen(
            modifier = Modifier.fillMaxSize(),
            title = StringResources.label_reason_screen
        ) {
            // ReasonScreen is called with its defaults, so nothing from the arguments of the back
            // stack entry is passed to it.
            ReasonScreen(

            )
        }
    }
}
