/*
 * Shows the object detection screen through ObjectDetectionContentAlt, inside a full-size
 * BaseScreen.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

object RoutingLabelRoute {
    @Composable
    fun invoke(it: NavBackStackEntry) {
        // The title is the literal "Routing Label", not a StringResources entry like the other
        // routes use.
        BaseScreen(modifier = Modifier.fillMaxSize(), title = "Routing Label", content = {
            ObjectDetectionContentAlt.invoke()
        })
    }
}
