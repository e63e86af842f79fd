/*
 * Declares a suspending contract that runs a list of app flow steps for one transaction and
 * returns a list of their outputs.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep

interface ExecuteAppFlowStepUseCase :
    SuspendingUseCase<ExecuteAppFlowStepUseCase.Input, List<AppFlowOutput<*>>> {
    /**
     * flowId must always be passed, even as null, while parentId and branchStepId default to null
     * and shouldRecover defaults to true.
     */
    data class Input(
        val appFlowSteps: List<AppFlowStep<String, String>>,
        val transactionId: String,
        val taskIdentifier: List<String>,
        val flowCommunicator: FlowCommunicator,
        val flowId: String?,
        val parentId: String? = null,
        val branchStepId: String? = null,
        val shouldRecover: Boolean = true,
        val metadata: Map<String, Any> = emptyMap()
    )
}
