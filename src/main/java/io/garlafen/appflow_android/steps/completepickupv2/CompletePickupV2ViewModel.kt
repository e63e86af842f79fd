/*
 * Connects a pickup screen to its flow step: calls into the step go through
 * flowCommunicator.intermediateInput, and the step's replies come back through onResult, which
 * updates the Compose state the screen reads. onAppear must run first, because it stores the
 * communicator and userState. Until then, onScan and onCompletePickupSwipe send nothing, and
 * loading or error replies are ignored. The order list and the scanned list are replaced whole on
 * each reply, never merged. The button flag is recomputed from their sizes.
 */
package io.garlafen.appflow_android.steps.completepickupv2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel

import com.garlafen.ondemand.core.framework.network.ErrorData

import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase
import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState

class CompletePickupV2ViewModel : ViewModel() {
    /**
     * Set by onAppear; while it is null, onScan and onCompletePickupSwipe drop their input
     * silently.
     */
    var flowCommunicator: AppFlowViewModel? = null
    var userState: UserState? = null
    /**
     * True only when the scan count equals the order count, or when no order has a storage
     * location and the fetched data allows pickup without one.
     */
    var isPositiveButtonEnabled = mutableStateOf(false)
    /**
     * Only GeofenceError messages land here; every other error goes to userState.showError
     * instead.
     */
    var geofenceError = mutableStateOf<String?>(null)
    var scanned = mutableStateListOf<String>()
    var currentDetailsToShow = mutableStateOf<FetchCurrentOrdersUseCase.OrderData?>(null)
    val list = mutableStateListOf<FetchCurrentOrdersUseCase.OrderData>()

    companion object {
        // Kept in the companion, so it is shared by every instance of this view model and holds
        // the size of the last fetched order list.
        var numberOfOrders: Int = 0
    }


    fun onAppear(flowCommunicator: AppFlowViewModel, userState: UserState) {
        this.flowCommunicator = flowCommunicator
        this.userState = userState
        (flowCommunicator.appFlowStep.value)?.ui?.let {
            // A ui of any other type fails the safe cast, leaving showBackButton unchanged.
            val ui = it as? CompletePickupV2UseCase.Ui
            ui?.let {
                // A null config counts as not hiding, so the back button shows unless the value is
                // exactly true.
                flowCommunicator.showBackButton.value = ui.hideBackButtonByConfig!=true
            }
        }
        // Sends the distinct non-null storage locations of the orders held so far; before any
        // OnInitialDataFetch arrives, this set is empty.
        flowCommunicator.intermediateInput?.let { input ->
            input(
                StepStatus.intermediate, CompletePickupV2UseCase.IntermediateInput.OnInit(
                    list.mapNotNull { it.storageLocation }.toSet()
                )
            )
        }
    }

    fun onResult(data: Any?) {

        if (data is CompletePickupV2UseCase.IntermediateOutput.OnScan) {
            scanned.clear()
            scanned.addAll(data.scanned)

            // Compares counts only, not which orders were scanned: with 3 orders, the third
            // scanned entry enables the button. A shorter scanned list disables it again.
            isPositiveButtonEnabled.value = scanned.size == list.size
        }
        if (data is CompletePickupV2UseCase.IntermediateOutput.OnInitialDataFetch) {
            list.clear()
            list.addAll(data.orderData)
            numberOfOrders = list.size
            // With no storage locations to scan, the config decides whether pickup may proceed
            if(list.mapNotNull{it.storageLocation}.toSet().isEmpty()){
                // Example: two orders whose storageLocation is null give an empty set, so the flag
                // follows the config, and a null config counts as false.
                isPositiveButtonEnabled.value = data.allowPickupWithoutStorageLocation == true
            } else {
                // Recomputed from the scans kept so far, as after an OnScan.
                isPositiveButtonEnabled.value = scanned.size == list.size
            }
        }
        if (data is CompletePickupV2UseCase.IntermediateOutput.Loading) {
            // Ignored if onAppear has not yet supplied userState.
            userState?.showLoading(data.isLoading)
        }

        if (data is CompletePickupV2UseCase.IntermediateOutput.Error) {
            // Loading is switched off before the error is handled, so no spinner stays over the
            // error.
            userState?.showLoading(false)
            when (val error = data.error) {
                is ErrorData.GeofenceError -> {
                    geofenceError.value = error.message
                }

                else -> {
                    userState?.showError(error)
                }
            }
        }
    }

    /**
     * Only forwards the raw value for validation; scanned changes solely when onResult receives an
     * OnScan.
     */
    fun onScan(storageLocation: String) {
        flowCommunicator?.let { flowCommunicator ->
            flowCommunicator.intermediateInput?.let { input ->
                input(
                    StepStatus.intermediate,
                    CompletePickupV2UseCase.IntermediateInput.ScanWithValidation(originalValue = storageLocation)
                )
            }
        }

    }
    /**
     * checkGeoFence defaults to true, and the flag is passed through unchanged in
     * OnPickupCompleteSwipe.
     */
    fun onCompletePickupSwipe(checkGeoFence:Boolean = true){
        flowCommunicator?.intermediateInput?.let {  input->
            input(StepStatus.intermediate,CompletePickupV2UseCase.IntermediateInput.OnPickupCompleteSwipe(checkGeofence = checkGeoFence))
        }
    }
}
