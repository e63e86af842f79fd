/*
 * Forwards a selected skip reason to the app flow as a successful step result.
 */
package io.garlafen.appflow_android.steps.otp

import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.steps.common.SelectionData

private class SelectionForwarder(private val flowCommunicator: AppFlowViewModel) : (SelectionData) -> Unit {
    override fun invoke(selection: SelectionData) {
        // Reports success with otp null, copying the selection's message and identifier into the
        // skip-reason fields. When intermediateInput is null, nothing is sent.
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.success,
            Otp2FaUseCase.Output(
                otp = null,
                skipSmsReason = selection.message,
                skipSmsReasonId = selection.identifier
            )
        )
    }
}
