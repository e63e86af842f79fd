/*
 * Routes status callbacks for an address-fetch step that is waiting on a continuation. When the
 * status is intermediate and the payload is a CustomerSelected event, it starts a coroutine on its
 * own scope. That coroutine loads addresses for the chosen customer and pushes them back through
 * the FlowCommunicator as an OnAddressFetch intermediate result, and the continuation stays
 * unresumed. Any other status resumes the shared continuation, which ends the waiting step, so
 * that should happen at most once.
 */
package io.garlafen.appflow.domain.steps.fetchAddress

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressByCustomerSelectionUseCase
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressUseCase
import kotlin.Pair
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope defaults to Dispatchers.IO and is created per handler, so launched fetches are not
 * tied to the caller's coroutine.
 */
class AdhocIntermediateHandler(
    private val taskIdentifiers: List<String>,
    private val config: FetchAddressUseCase.Config?,
    private val appFlowOutputs: List<AppFlowOutput<*>>,
    private val flowCommunicator: FlowCommunicator,
    private val const: Continuation<Pair<StepStatus, Any?>>,
    private val fetchAddressByCustomerSelectionUseCase: FetchAddressByCustomerSelectionUseCase,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : IntermediateHandler {
    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        when (stepStatus) {
            StepStatus.intermediate -> {
                when (result) {
                   is FetchAddressUseCase.IntermediateInput.CustomerSelected -> {
                        // launch returns at once; intermediateInput never waits for the fetch, and
                        // the address reaches the UI later via intermediateResult.
                        scope.launch {
                            // A null customerId makes the !! throw inside the launched coroutine,
                            // so no address is sent for that selection.
                            val result = fetchAddressByCustomerSelectionUseCase(
                                input = FetchAddressByCustomerSelectionUseCase.Input(
                                    customerId = result.customerId!!,
                                    flowType = result.adhocType
                                )
                            )

                            if (result != null) {
                                // Only a successful, non-null value is forwarded; a failure or a
                                // successful null only logs isSuccess.
                                if (result.isSuccess && result.getOrNull()!= null){

                                    flowCommunicator.intermediateResult(
                                        result = FetchAddressUseCase.IntermediateOutput.OnAddressFetch(result.getOrNull()!!)
                                    )
                                }else{
                                    println("AdhocIntermediateHandler: ${result.isSuccess}")
                                }
                            }


                        }
                    }

                    else -> {}

                }
            }

            // skip resumes with a null payload, discarding whatever result came with it.
            StepStatus.skip -> const.resumeWith(Result.success(Pair(stepStatus, null)))
            else -> const.resumeWith(Result.success(Pair(stepStatus, result)))
        }
    }
}
