/*
 * Bridges a KYC step's UI events to validation use cases and ends the step by resuming a
 * continuation. Intermediate Validate and ValidateName actions start validation on the handler's
 * scope and send loading states and outcomes back through the FlowCommunicator; other intermediate
 * payloads are ignored. A non-intermediate status, or a Validate whose result is valid, resumes
 * the continuation. The resumed flag lets only the first of these resume it. The task id used in
 * both validations is the first entry of taskIdentifiers.
 */
package io.garlafen.appflow.domain.steps.kyc

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.snackError
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.kyc.KycNameValidationUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycValidationUseCase
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import kotlin.Result
import kotlin.coroutines.Continuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KycIntermediateHandler(
    private val taskIdentifiers: List<String>,
    private val config: KycUseCase.Config?,
    private val appFlowOutputs: List<AppFlowOutput<*>>,
    private val flowCommunicator: FlowCommunicator,
    private val `const`: Continuation<Pair<StepStatus, Any?>>,
    private val kycValidationUseCase: KycValidationUseCase,
    private val kycNameValidationUseCase: KycNameValidationUseCase,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : IntermediateHandler {

    /**
     * Set once by compareAndSet, so a later status or a late valid result cannot resume the
     * continuation a second time; a continuation may be resumed only once.
     */
    private val resumed = AtomicBoolean(false)

    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        if (stepStatus == StepStatus.intermediate) {
            when (result) {
                is KycUseCase.Action.Validate -> {
                    validateUserInput(result)
                }

                is KycUseCase.Action.ValidateName -> {
                    validateDocumentName(result)
                }
            }
        } else if (resumed.compareAndSet(false, true)) {
            // A skip drops its payload: any (skip, result) report resumes with (skip, null).
            if (stepStatus == StepStatus.skip) {
                `const`.resumeWith(Result.success(stepStatus to null))
            } else {
                `const`.resumeWith(Result.success(stepStatus to result))
            }
        }
    }

    private fun validateDocumentName(result: KycUseCase.Action.ValidateName) {
        val kycDocName = result.kycDocName
        // A blank name such as "  " fails locally with a snack error and never calls the
        // name-validation use case.
        if (kycDocName.trim().isNotEmpty()) {
            val receiverOutput =
                appFlowOutputs.filterNotNull().find { it.output is RelationUseCase.Output }?.output as? RelationUseCase.Output

            val input = KycNameValidationUseCase.Input(
                referenceNumber = result.referenceNumber,
                kycName = kycDocName,
                taskId = taskIdentifiers.firstOrNull() ?: "",
                consigneeName = result.consigneeName,
                receiverName = receiverOutput?.receiverName ?: ""
            )

            // Loading is switched on before the launch, and the coroutine switches it off before
            // sending the completed result.
            flowCommunicator.intermediateResult(KycUseCase.ActionEvents.Loading(isLoading = true))
            scope.launch {
                val data = kycNameValidationUseCase.invoke(input)
                flowCommunicator.intermediateResult(KycUseCase.ActionEvents.Loading(isLoading = false))
                flowCommunicator.intermediateResult(KycUseCase.ActionEvents.OnComplete(data))
            }
        } else {
            val error = snackError("KYC name cannot be empty")
            flowCommunicator.intermediateResult(
                KycUseCase.ActionEvents.OnComplete(
                    UseCaseResult.failure(error)
                )
            )
        }
    }

    private fun validateUserInput(
        result: KycUseCase.Action.Validate
    ) {
        // With no task identifiers, a Validate action does nothing: no loading state, no result
        // and no resume.
        taskIdentifiers.firstOrNull()?.also { taskIdentifierId ->
            scope.launch {
                val validationInput = KycValidationUseCase.Input(
                    config = config!!,
                    userInput = result.userInput,
                    taskId = taskIdentifierId
                )
                println("Before invoke: validationResult")
                val data = kycValidationUseCase.invoke(validationInput)
                println("after invoke: validationResult")
                val validationResult = data.getOrNull()
                println("KycUseCaseImpl: data: $validationResult")
                // An invalid or failed result is only forwarded, so the step stays open for
                // another attempt. A valid one is forwarded and then resumes the step with success
                // and the user's raw input.
                if (validationResult != null && validationResult.isValid) {
                    flowCommunicator.intermediateResult(data)
                    if (resumed.compareAndSet(false, true)) `const`.resumeWith(
                        Result.success(StepStatus.success to result.userInput)
                    )
                } else {
                    flowCommunicator.intermediateResult(data)
                }
            }
        }
    }
}
