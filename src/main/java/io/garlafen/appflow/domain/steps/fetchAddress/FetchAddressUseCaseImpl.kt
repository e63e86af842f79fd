/*
 * Runs the fetch-address step by suspending until the flow reports a non-intermediate status. It
 * reads the task identifiers from extraDetails, builds an AdhocIntermediateHandler around the
 * suspended continuation and registers a status callback with the FlowCommunicator. Intermediate
 * statuses go to the handler, which can fetch and push addresses while the step keeps waiting. Any
 * other status resumes the continuation, and its status and payload become the step's
 * AppFlowOutput.
 */
package io.garlafen.appflow.domain.steps.fetchAddress

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressByCustomerSelectionUseCase
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressUseCase
import kotlin.Pair
import kotlin.Result
import kotlin.coroutines.suspendCoroutine

class FetchAddressUseCaseImpl(
    private val fetchAddressByCustomerSelectionUseCase: FetchAddressByCustomerSelectionUseCase
) : FetchAddressUseCase {
    override suspend fun invoke(step: AppFlowStep<FetchAddressUseCase.Config, FetchAddressUseCase.Ui>, input: FlowCommunicator, list: List<AppFlowOutput<*>>, extraDetails: Map<String, Any>, executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase, previousOutput: AppFlowOutput<FetchAddressUseCase.Output>?): AppFlowOutput<FetchAddressUseCase.Output> {
        // Throws if the key is missing or not a List; element types are not checked at runtime
        // because of erasure.
        val taskIdentifiers = extraDetails["task_identifier"] as List<String>
        // Suspends until some callback resumes this continuation; a second resume would throw
        // IllegalStateException.
        val result = suspendCoroutine<Pair<StepStatus, Any?>> { continuation ->
            val adhocIntermediateHandler = AdhocIntermediateHandler(
                taskIdentifiers = taskIdentifiers,
                config = step.config,
                appFlowOutputs = list,
                flowCommunicator = input,
                const = continuation,
                fetchAddressByCustomerSelectionUseCase = fetchAddressByCustomerSelectionUseCase
            )

            // The callback can fire many times; intermediate calls leave the step suspended, so
            // addresses can be fetched repeatedly.
            input.invoke(
                appFlowStep = step,
                intermediateInput = { status: StepStatus, any: Any? ->
                    when (status) {
                        StepStatus.intermediate -> {
                            adhocIntermediateHandler.intermediateInput(status, any)
                        }
                        else -> {
                            println("go status for $status")
                            // Only this branch ends the step, because the handler is given
                            // intermediate statuses only and its skip or else branches are not
                            // reached from here.
                            continuation.resumeWith(Result.success(Pair(status,any)))
                        }
                    }
                },
                taskIdentifier = taskIdentifiers
            )
        }
        // The as? cast yields null output when the payload is not an Output, for example null from
        // a skip.
        return AppFlowOutput<FetchAddressUseCase.Output>(
            key = step.value,
            type = step.type,
            status = result.first,
            output = result.second as? FetchAddressUseCase.Output ,
        )
    }

    private fun handleIntermediateStep(item: String, step: AppFlowStep<FetchAddressUseCase.Config, FetchAddressUseCase.Ui>, flowCommunicator: FlowCommunicator, taskIdentifier: List<String>) {

    }
}
