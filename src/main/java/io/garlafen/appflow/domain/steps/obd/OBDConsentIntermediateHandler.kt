/*
 * Receives callbacks for the OBD consent step and decides when the suspended step ends. An
 * intermediate status carrying GetOrderData starts a background fetch of the order with edited
 * pieces. The fetch reports back through the communicator and leaves the step waiting. Skip and
 * every other status resume the continuation, which finishes the step.
 */
package io.garlafen.appflow.domain.steps.obd

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.IntermediateHandler
import io.garlafen.appflow.interactor.steps.obd.GetOrderWithEditedPiecesUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope defaults to Dispatchers.IO, and nothing in this class cancels the fetches it launches.
 */
class OBDConsentIntermediateHandler(
    private val taskIdentifiers: List<String>,
    private val config: OBDConsentUseCase.Config?,
    private val appFlowOutputs: List<AppFlowOutput<*>>,
    private val flowCommunicator: FlowCommunicator,
    private val const: Continuation<Pair<StepStatus, Any?>>,
    private val getOrderWithEditedPiecesUseCase: GetOrderWithEditedPiecesUseCase,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : IntermediateHandler {


    override fun intermediateInput(stepStatus: StepStatus, result: Any?) {
        if (stepStatus == StepStatus.intermediate) {
            // Intermediate results of any other type are ignored, so the step keeps waiting.
            when (result) {
                is OBDConsentUseCase.InputType.GetOrderData -> getOrderData(result.referenceNumber)
            }
        } else if (stepStatus == StepStatus.skip) {
            // Skip discards whatever result was passed and resumes with a null payload.
            const.resume(Pair(stepStatus, null))
        } else {
            // The continuation can be resumed only once, so a second final status after this
            // throws IllegalStateException.
            const.resume(Pair(stepStatus, result))
        }
    }

    private fun getOrderData(ref: String) {
        scope.launch {
            // A null order is still sent back, wrapped as OrderData(null).
            val orderData: CurrentOrderData? = getOrderWithEditedPiecesUseCase(ref)
            flowCommunicator.intermediateResult(OBDConsentUseCase.OutputType.OrderData(orderData))
        }
    }
}
