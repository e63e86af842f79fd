/*
 * Declares a suspending use case that takes an Input describing a flow run and yields a nullable
 * list of outputs.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep

interface AppFlowUseCase : SuspendingUseCase<AppFlowUseCase.Input, List<AppFlowOutput<*>>?> {
    /**
     * Bundles the flow id, task identifiers, config hash and communicator; extraAppFlowSteps
     * defaults to null when omitted.
     */
    data class Input(
        val flowId: String,
        val taskIdentifier: List<String>,
        val configHash: String,
        val flowCommunicator: FlowCommunicator,
        val extraAppFlowSteps: List<TaskSteps>? = null,
    )

    /**
     * Pairs a flow id with its string-typed steps.
     */
    data class TaskSteps(val flowId: String, val steps: List<AppFlowStep<String, String>>)
}
