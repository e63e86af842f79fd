/*
 * Runs the relation step by suspending until the flow reports a status other than intermediate. It
 * first replays any earlier output to the communicator, then starts the step with a
 * RelationIntermediateHandler as the callback. The resumed status and result are wrapped in an
 * AppFlowOutput tagged with the step's action id and type.
 */
package io.garlafen.appflow.domain.steps.relation

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import kotlin.coroutines.suspendCoroutine

class RelationUseCaseImpl : RelationUseCase {
    override suspend fun invoke(
        step: AppFlowStep<RelationUseCase.Config, RelationUseCase.Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<RelationUseCase.Output>?,
    ): AppFlowOutput<RelationUseCase.Output> {
        if(previousOutput != null) {
            input.intermediateResult(previousOutput)
        }

        // The coroutine stays suspended through any number of intermediate callbacks. It resumes
        // only when the handler receives success or another non-intermediate status.
        val (status, result) = suspendCoroutine<Pair<StepStatus, RelationUseCase.Output?>> {
            val intermediateHandler = RelationIntermediateHandler(it, step.config, input)
            // extraDetails must hold "task_identifier" as a List<String>. The cast cannot check
            // element types, and a missing key makes a non-null cast fail.
            input.invoke(step, intermediateHandler::intermediateInput, extraDetails["task_identifier"] as List<String>)
        }
        return AppFlowOutput(step.action_id, step.type, status, result)
    }
}
