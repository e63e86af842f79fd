/*
 * Declares a suspending contract that runs a single app flow step and returns its one output,
 * given the earlier outputs and an ExecuteAppFlowStepUseCase to call.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep

interface ExecuteStepUseCase :
    SuspendingUseCase<ExecuteStepUseCase.Input, AppFlowOutput<*>> {
    data class Input(
        val step: AppFlowStep<String, String>,
        val output: List<AppFlowOutput<*>>,
        val transactionId: String,
        val taskIdentifier: List<String>,
        val flowCommunicator: FlowCommunicator,
        val executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        val flowId: String?,
        val shouldSaveOutput: Boolean = true,
        val branchStepId: String?,
        val parentId: String?,
        val metadata: Map<String, Any> = emptyMap()
    ) {
        /**
         * Returns the first non-null output whose key equals step.action_id and whose
         * referenceNumber matches the step's, or null when none matches or the output list is
         * empty.
         */
        val previousOutput: AppFlowOutput<*>?
            get() = output.filterNotNull().firstOrNull { it.key == step.action_id && it.referenceNumber ==  step.referenceNumber }
    }
}
