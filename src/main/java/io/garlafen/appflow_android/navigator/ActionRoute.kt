/*
 * Shows the action step in a full-screen BaseScreen titled by its StepConst step id, with
 * actionContent as the body.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.common_ui_and_utils_android.analytics.BaseScreen

/**
 * The back stack entry is never read, so no navigation arguments reach the screen.
 */
internal val actionRoute: @Composable (NavBackStackEntry) -> Unit = { it: NavBackStackEntry ->
    BaseScreen(
        modifier = Modifier.fillMaxSize(),
        title = StepConst.Action.step_id,
        content = actionContent
    )
}
