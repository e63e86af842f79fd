/*
 * Runs the dialer action step. It suspends while ActionUseCaseIntermediateHandler serves
 * screen-data requests, then builds an AppFlowOutput from the status and result it resumes with.
 * Because that result is typed Any?, it is cast to ActionUseCase.Output? here.
 */
package io.garlafen.appflow.domain.steps.dialer

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import kotlin.coroutines.suspendCoroutine

class ActionUseCaseImpl : ActionUseCase {
    override suspend fun invoke(
        step: AppFlowStep<ActionUseCase.Config, ActionUseCase.Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<ActionUseCase.Output>?
    ): AppFlowOutput<ActionUseCase.Output> {
        val (status, result) = suspendCoroutine {
            var intermediateHandler = ActionUseCaseIntermediateHandler(input, it, extraDetails)
            // A missing or non-list "task_identifier" entry makes this cast throw before the step
            // is invoked.
            input.invoke(step, intermediateHandler::intermediateInput, extraDetails["task_identifier"] as List<String>)
        }

        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = status,
            output = result as ActionUseCase.Output?
        )
    }

}
