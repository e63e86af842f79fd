/*
 * Runs the steps of one branch of the current step through the shared step executor. The branch id
 * selects a list from branch_steps, and a missing or empty list yields an empty result without
 * executing anything. Otherwise the flow id, transaction id and task identifier are read from
 * extraDetails. They are passed along with the metadata, the branch id, and the current step's
 * action id as parent.
 */
package io.garlafen.appflow.domain.flow

import com.garlafen.ondemand.core.framework.logger.Logger
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase

class ChildFlowExecutorImpl(
    private val executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
) :
    ChildFlowExecutor {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: ChildFlowExecutor.Input): List<AppFlowOutput<*>> {
        val keys = input.currentStep.branch_steps?.get(input.branchId)
        if (keys.isNullOrEmpty()) {
            return listOf()
        } else {
            Logger.d(
                "ChildFlowExecutorImpl",
                "invoke:${input.branchId}  ${input.extraDetails}  ${input.metaData}  ${input.extraDetails["flow_id"]}  ${input.extraDetails["transaction_id"]}  ${input.extraDetails["task_identifier"]}  ${input.flowCommunicator}  ${input.currentStep.action_id}  ${input.currentStep.branch_steps?.get(input.branchId)}"
            )
            return executeAppFlowStepUseCase.invoke(
                ExecuteAppFlowStepUseCase.Input(
                    appFlowSteps = input.currentStep.branch_steps?.get(input.branchId)!!,
                    transactionId = input.extraDetails["transaction_id"] as String,
                    taskIdentifier = input.extraDetails["task_identifier"] as List<String>,
                    flowCommunicator = input.flowCommunicator,
                    flowId = input.extraDetails["flow_id"] as String,
                    parentId = input.currentStep.action_id,
                    branchStepId = input.branchId,
                    metadata = input.metaData
                )
            )
        }
    }
}
