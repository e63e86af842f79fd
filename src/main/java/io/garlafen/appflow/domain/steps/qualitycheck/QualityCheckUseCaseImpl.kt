/*
 * Runs the quality-check step of an app flow. It suspends until the screen reports a final status,
 * then wraps that status and output into the step's AppFlowOutput. Control passes from invoke to
 * the FlowCommunicator, together with a QualityCheckIntermediateHandler bound to the suspended
 * continuation. The handler serves intermediate requests meanwhile and resumes invoke on success
 * or back.
 */
package io.garlafen.appflow.domain.steps.qualitycheck

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.qualitycheck.FetchQCDataUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.QualityCheckUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdateQCDataUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UploadQCImageUseCase

import kotlin.coroutines.suspendCoroutine

class QualityCheckUseCaseImpl(
    val fetchQCDataUseCase: FetchQCDataUseCase,
    val updateQCDataUseCase: UpdateQCDataUseCase,
    val uploadQCImageUseCase: UploadQCImageUseCase
) : QualityCheckUseCase {
    override suspend fun invoke(
        step: AppFlowStep<QualityCheckUseCase.Config, QualityCheckUseCase.Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<QualityCheckUseCase.Output>?
    ): AppFlowOutput<QualityCheckUseCase.Output> {

        // invoke stays suspended here until the handler resumes the continuation.
        val result = suspendCoroutine<Pair<StepStatus, QualityCheckUseCase.Output?>> {
            val intermediateHandler = QualityCheckIntermediateHandler(
                fetchQCDataUseCase = fetchQCDataUseCase,
                updateQCDataUseCase = updateQCDataUseCase,
                uploadQCImageUseCase = uploadQCImageUseCase,
                input = input,
                cont = it
            )

            // Requires a list under this key. A missing entry makes the cast throw, and the
            // element types are not checked.
            val taskIdentifiers = extraDetails["task_identifier"] as List<String>

            // Hands over the handler's method as the callback through which the screen reports
            // statuses and requests.
            input(step, intermediateHandler::intermediateInput, taskIdentifiers)

        }

        // The output is null when the step ended with back.
        return AppFlowOutput(
            key = step.value,
            type = step.type,
            status = result.first,
            output = result.second,
        )

    }
}
