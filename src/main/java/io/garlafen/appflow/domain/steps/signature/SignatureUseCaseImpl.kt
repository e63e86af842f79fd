/*
 * Runs the signature step by passing the step and its task identifiers to the FlowCommunicator and
 * suspending until the communicator's callback fires. The first callback resumes the coroutine
 * whatever its status, and that status and result are wrapped in an AppFlowOutput with the step's
 * value and type.
 */
package io.garlafen.appflow.domain.steps.signature

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase.Config
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase.Output
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase.Ui
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SignatureUseCaseImpl : SignatureUseCase {
    override suspend fun invoke(
        step: AppFlowStep<Config, Ui>,
        input: FlowCommunicator,
        list: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Output>?
    ): AppFlowOutput<Output> {

        val (status, output) = suspendCoroutine {
            // task_identifier must be present as a list of strings, or this cast throws before the
            // communicator is called.
            val taskIdentifier = extraDetails["task_identifier"] as List<String>
            input.invoke(step, { status, output ->
                it.resume(Pair(status, output))
            }, taskIdentifier)
        }
        // If the reported output is not of this step's Output type, it is stored as null rather
        // than failing the cast.
        return AppFlowOutput(
            step.value,
            step.type,
            status = status,
            output = output as? Output,
        )
    }
}
