package com.garlafen.dtdc.riderapp.ui.fragments.appflow

import androidx.compose.runtime.Composable
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow_android.appflow.AppFlowUiView

/**
 * Runs the app flow that the destination names; onComplete gets the flow's outputs and returns
 * whether the flow is done (false runs it again).
 */
@Composable
fun OnDemandNavController(
    destination: Destination.AppFlow,
    onComplete: (List<AppFlowOutput<*>?>) -> Boolean,
) {
    AppFlowUiView(
        taskIdentifier = destination.taskIdentifier,
        configHash = destination.configHash,
        flowId = destination.flowId,
        appFlowComplete = { onComplete(it.orEmpty()) },
    )
}
