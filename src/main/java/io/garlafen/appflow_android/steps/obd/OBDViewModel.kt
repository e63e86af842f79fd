/*
 * Loads an order for the OBD consent step and turns it into display text. onAppear stores the step
 * config, then on the IO dispatcher fetches the task model and sends a GetOrderData request
 * through the flow communicator while loading is shown. The answer returns through onResult, which
 * clears loading and fills the observable orderData. The piece and count helpers read that state,
 * and onSuccess reports completion back to the flow.
 */
package io.garlafen.appflow_android.steps.obd

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.garlafen.appflow.domain.model.Instruction
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.PieceData
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.data.separateBoxTypePieceList
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.interactor.model.TaskModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OBDViewModel : ViewModel() {
    var config: OBDConsentUseCase.Config? = null
    var taskModel: TaskModel? = null
    val orderData: MutableState<CurrentOrderData?> = mutableStateOf(null)

    fun getReferenceNumber(): String {
        return taskModel?.reference_number.orEmpty()
    }

    fun onAppear(
        flowCommunicator: AppFlowViewModel,
        userState: UserState
    ) {
        val obdConfig = flowCommunicator.appFlowStep.value?.config as? OBDConsentUseCase.Config
        config = obdConfig

        // The task model is fetched first because fetchOrderData reads the reference number from
        // taskModel.
        viewModelScope.launch(Dispatchers.IO) {
            taskModel = flowCommunicator.getTaskModel()
            fetchOrderData(flowCommunicator, userState)
        }
    }

    private fun fetchOrderData(
        flowCommunicator: AppFlowViewModel,
        userState: UserState
    ) {
        userState.showLoading(true)
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.intermediate,
            OBDConsentUseCase.InputType.GetOrderData(
                referenceNumber = getReferenceNumber()
            )
        )
    }

    fun onResult(
        result: Any?,
        userState: UserState
    ) {
        // Only an OrderData output is handled; any other result leaves the loading indicator and
        // orderData unchanged.
        when (result) {
            is OBDConsentUseCase.OutputType.OrderData -> {
                userState.showLoading(false)
                orderData.value = result.data
            }

            else -> Unit
        }
    }

    /**
     * Order data is split into two lists by separateBoxTypePieceList; each half is filtered and
     * mapped on its own. With no order yet, both lists are empty.
     */
    fun getPiecesDisplay(): Pair<List<String>, List<String>> {
        val pieces = orderData.value?.let { it.separateBoxTypePieceList() }

        return displayTexts(pieces?.first) to displayTexts(pieces?.second)
    }

    // Display texts of the pieces whose effective quantity is positive
    private fun displayTexts(pieces: List<PieceData>?): List<String> {
        // updatedQty takes precedence over quantity even when it is zero: updatedQty 0 with
        // quantity 5 excludes the piece, and null for both counts as 0.
        return pieces
            ?.filter { (it.updatedQty ?: it.quantity ?: 0) > 0 }
            ?.map { it.toDisplayText() }
            .orEmpty()
    }

    fun totalPieces(): String {
        // Uses the same quantity rule as displayTexts, so the count matches the shown pieces; "-"
        // appears while the order or its pieces are null.
        return orderData.value?.pieces?.count {
            it.updatedQty?.let { qty -> qty > 0 } ?: ((it.quantity ?: 0) > 0)
        }?.toString() ?: "-"
    }

    fun getInstructionList(): Instruction? {
        return config?.instruction
    }

    /**
     * Reports success without checking whether orderData was ever loaded.
     */
    fun onSuccess(flowCommunicator: AppFlowViewModel) {
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.success,
            OBDConsentUseCase.Output(isSuccess = true)
        )
    }
}
