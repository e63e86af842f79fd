/*
 * Declares a use case that takes a task id and a flow id and returns a list of task steps.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface GetExtraStepsUseCase : SuspendingUseCase<GetExtraStepsUseCase.Input, List<AppFlowUseCase.TaskSteps>> {
    data class Input(
        val taskId: String,
        val flowId: String
    )
}
