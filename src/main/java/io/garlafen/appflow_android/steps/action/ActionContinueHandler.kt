/*
 * Continue-button callback for an action step: it calls onSuccess with the flow view model, unless
 * the config requires verification and the call is not yet completed, in which case it runs the
 * config's secondary button action instead.
 */
package io.garlafen.appflow_android.steps.action

import android.content.Context

import io.garlafen.appflow_android.appflow.AppFlowViewModel

internal class ActionContinueHandler(
    private val viewModel: ActionViewModel,
    private val flowCommunicator: AppFlowViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val config = viewModel.config.value
        // Until the call has completed, the secondary action runs instead of proceeding.
        if (config?.proceedOnlyAfterVerification == true) {
            val callProgressStatus = viewModel.callProgressStatus.value
            if (callProgressStatus.isCompleted()) {
                viewModel.onSuccess(flowCommunicator)
            } else {
                // Config is read again here; if it has become null since the check above, nothing
                // runs.
                viewModel.config.value?.let {
                    runAction(it, it.secondaryButtonAction, context, viewModel)
                }
            }
        } else {
            // Also reached when config is null.
            viewModel.onSuccess(flowCommunicator)
        }
    }
}
