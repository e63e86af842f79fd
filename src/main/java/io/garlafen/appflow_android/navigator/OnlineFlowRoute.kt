/*
 * Shows the online flow step in a full-screen BaseScreen titled from StringResources rather than a
 * step id, with onlineFlowContent as the body.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * The back stack entry is not read, so the body gets no navigation arguments.
 */
internal val onlineFlowRoute: @Composable (NavBackStackEntry) -> Unit = { it: NavBackStackEntry ->
    BaseScreen(
        modifier = Modifier.fillMaxSize(),
        title = StringResources.label_adhoc_pickup_address,
        content = onlineFlowContent
    )
}
