/*
 * Shows the receiver relation step in a full-screen BaseScreen titled from StringResources, with
 * relationContent as the body.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * The entry is not read, so relationContent receives no navigation arguments.
 */
internal val relationRoute: @Composable (NavBackStackEntry) -> Unit = { it: NavBackStackEntry ->
    BaseScreen(
        modifier = Modifier.fillMaxSize(),
        title = StringResources.label_reciever_relation,
        content = relationContent
    )
}
