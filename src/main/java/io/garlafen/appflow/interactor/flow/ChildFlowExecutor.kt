/*
 * Contract for a suspending use case that takes a step, branch id and communicator and returns a
 * nullable output list.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep

interface ChildFlowExecutor : SuspendingUseCase<ChildFlowExecutor.Input, List<AppFlowOutput<*>>?> {
    /**
     * metaData defaults to an empty map, so callers may omit it; extraDetails has no default.
     */
    data class Input(
        val flowCommunicator: FlowCommunicator,
        val extraDetails: Map<String, Any>,
        val currentStep: AppFlowStep<*, *>,
        val branchId: String,
        val metaData : Map<String , Any> = emptyMap()
    )
}
