package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.online.OnlineFlowScreen

/**
 * Content for onlineFlowRoute, which shows it under the label_adhoc_pickup_address title.
 */
internal val onlineFlowContent: @Composable () -> Unit = {
    OnlineFlowScreen()
}
