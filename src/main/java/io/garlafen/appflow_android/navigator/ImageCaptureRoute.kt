/*
 * Shows the image capture step in a full-screen BaseScreen titled from StringResources rather than
 * a step id, with imageCaptureContent as the body.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * The back stack entry is accepted only to fit the route type.
 */
internal val imageCaptureRoute: @Composable (NavBackStackEntry) -> Unit = { it: NavBackStackEntry ->
    BaseScreen(
        modifier = Modifier.fillMaxSize(),
        title = StringResources.label_pod_screen,
        content = imageCaptureContent
    )
}
