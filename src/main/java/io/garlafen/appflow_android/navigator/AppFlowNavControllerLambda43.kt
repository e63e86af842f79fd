package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.action.ActionScreen

/**
 * Content for lambda_49. ActionScreen is called with no arguments from here.
 */
internal val lambda_48: @Composable () -> Unit = {
    ActionScreen()
}
