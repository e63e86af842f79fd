package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.action.ActionScreen

/**
 * Content for actionRoute. ActionScreen is called with no arguments from here.
 */
internal val actionContent: @Composable () -> Unit = {
    ActionScreen()
}
