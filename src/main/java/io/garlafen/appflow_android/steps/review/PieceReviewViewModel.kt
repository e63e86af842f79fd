/*
 * Drives a piece-review step. It asks the flow for order data by reference number and splits the
 * returned pieces into open-box and non-open-box UI rows, whose current quantities the screen
 * edits. It answers back through the flow communicator's intermediate input. onAppear starts the
 * exchange, onResult handles each use-case output, and onNext chooses between confirming directly,
 * opening the confirmation screen, or fetching reasons when quantities changed. Edited quantities
 * are copied into the order's pieces before confirming, and onSuccess builds the final output from
 * those copied quantities.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlafen.ondemand.core.framework.network.ErrorData
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.PieceData
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.data.separateBoxTypePieceList
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.interactor.model.TaskModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PieceReviewViewModel : ViewModel() {

    /**
     * Assigned inside onAppear's coroutine; afterReasonSelected reads userState from here, so
     * until that coroutine runs the loading flag is not cleared there.
     */
    var flowCommunicator: AppFlowViewModel? = null
    var userState: UserState? = null
    var taskModel: TaskModel? = null

    // ─── State ───
    val currentOrderDataState = mutableStateOf<CurrentOrderData?>(null)

    /**
     * Rebuilt on each InitDataFetch; each row's currentQty is the editable count that
     * syncCurrentOrderData copies back by matching the row id to pieceReferenceNumber.
     */
    var obdPieces = listOf<PieceReviewUI>()
    var nonObdPieces = listOf<PieceReviewUI>()
    var finalAmount: Double? = null

    val referenceNumber: String
        get() = taskModel?.reference_number.orEmpty()

    /**
     * Counts rows with a positive current quantity, not units: rows with quantities 3, 0 and 1
     * give 2.
     */
    val finalPieces: Int
        get() = obdPieces.count { it.currentQty.intValue > 0 } +
                nonObdPieces.count { it.currentQty.intValue > 0 }

    val showReasonDialog = mutableStateOf(false)
    var reasonList = listOf<PieceReviewUseCase.PieceReason>()

    val showConfirmationScreen = mutableStateOf(false)

    val flowTypeDisplayOBD: String
        get() = "OPENBOX"

    val flowTypeDisplayNonOBD: String
        get() = "NON-OPENBOX"

    fun onAppear(flowCommunicator: AppFlowViewModel, userState: UserState) {
        // Runs on the IO dispatcher, and referenceNumber is read only after taskModel has been set
        // earlier in the same coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            userState.isLoading.value = true
            this@PieceReviewViewModel.flowCommunicator = flowCommunicator
            this@PieceReviewViewModel.userState = userState
            taskModel = flowCommunicator.getTaskModel()
            flowCommunicator.intermediateInput?.invoke(
                StepStatus.intermediate,
                PieceReviewUseCase.InputType.InitData(referenceNumber)
            )
        }
    }

    /**
     * Results matching none of the branches are ignored.
     */
    fun onResult(result: Any?, flowCommunicator: AppFlowViewModel, userState: UserState) {
        when (result) {
            is PieceReviewUseCase.OutputType.InitDataFetch -> {
                currentOrderDataState.value = result.data
                // The pair's first list becomes obdPieces and its second nonObdPieces; a null
                // order gives two empty lists.
                val pair = currentOrderDataState.value?.separateBoxTypePieceList()
                obdPieces = pair?.first?.map { it.toUI() } ?: emptyList()
                nonObdPieces = pair?.second?.map { it.toUI() } ?: emptyList()
                userState.isLoading.value = false
            }
            is PieceReviewUseCase.OutputType.FetchReason -> {
                userState.isLoading.value = false
                reasonList = result.reasons
                showReasonDialog.value = true
            }
            is PieceReviewUseCase.OutputType.PiecesSynced -> {
                userState.isLoading.value = false
                // On failure the snackbar shows the error and finalAmount and the screen stay as
                // they were.
                if (!result.isSuccess) {
                    userState.showSnackBar(result.error)
                    return
                }
                finalAmount = result.finalAmt
                // When every piece is locked the confirmation screen is skipped and success is
                // reported at once; an empty piece list also takes this path, since all on an
                // empty list is true.
                if (currentOrderDataState.value?.pieces?.all { it.locked == true } == true) {
                    onSuccess(flowCommunicator)
                } else {
                    showConfirmationScreen.value = true
                }
            }
            is PieceReviewUseCase.OutputType.RiderStateSync -> {
                onSuccess(flowCommunicator)
            }
            is ErrorData -> {
                userState.showError(result)
            }
        }
    }

    // ────── View Logic
    val headerDetails: Pair<String, String>
        get() = (currentOrderDataState.value?.orderNumber ?: "") to "$finalPieces"

    val reasons: List<PieceReviewUseCase.PieceReason>
        get() = listOf(
            PieceReviewUseCase.PieceReason("111", "No one at the door"),
            PieceReviewUseCase.PieceReason("112", "Damaged Goods")
        )

    fun onNext(flowCommunicator: AppFlowViewModel, userState: UserState) {
        // All pieces locked: skip the review and confirm directly
        if (currentOrderDataState.value?.pieces?.all { it.locked == true } == true) {
            // Locked orders take the amount from the order data, and the order goes straight to
            // the rider-state sync without a reason or confirmation screen.
            finalAmount = currentOrderDataState.value?.finalAmountForPayment
            syncCurrentOrderData()
            onConfirm(flowCommunicator, userState)
            return
        }

        // Check if any quantity has been modified
        val hasModifications = obdPieces.any { it.originalQty != it.currentQty.intValue } ||
                nonObdPieces.any { it.originalQty != it.currentQty.intValue }

        // Unchanged quantities need no reason, so the confirmation screen opens right after the
        // quantities are copied.
        if (!hasModifications) {
            syncCurrentOrderData()
            userState.isLoading.value = false
            showConfirmationScreen.value = true
            return
        }

        userState.isLoading.value = true
        // Loading stays on until the FetchReason result reaches onResult, which then opens the
        // reason dialog.
        flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate,PieceReviewUseCase.InputType.InitReason)
    }

    private fun syncCurrentOrderData(selectedReason: PieceReviewUseCase.PieceReason? = null): CurrentOrderData? {
        // A piece with no matching row gets updatedQty null, which onSuccess counts as 0.
        currentOrderDataState.value?.pieces?.forEach { piece ->
            piece.updatedQty =
                (obdPieces.find { it.id == piece.pieceReferenceNumber }
                    ?: nonObdPieces.find { it.id == piece.pieceReferenceNumber })?.currentQty?.intValue
        }
        // Calling without a reason clears any earlier selection.
        currentOrderDataState.value?.selectedReason = selectedReason
        return currentOrderDataState.value
    }

    fun afterReasonSelected(
        selectedReason: PieceReviewUseCase.PieceReason
    ) {
        syncCurrentOrderData(selectedReason)
        userState?.isLoading?.value = false
        showConfirmationScreen.value = true
    }

    fun onConfirm(flowCommunicator: AppFlowViewModel,userState: UserState){
        userState.isLoading.value = true

        // A missing taskModel sends an empty task id; the order data passed here already holds the
        // copied quantities and any chosen reason.
        flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate,
            PieceReviewUseCase.InputType.SyncWithRiderState(referenceNumber,taskModel?.task_id ?: "",finalAmount, currentOrderDataState.value)
        )
    }

    fun onSuccess(flowCommunicator: AppFlowViewModel) {
        // Example: an open-box piece with updatedQty 2 and a non-open-box piece with 3 give hasObd
        // true, totalPiecesCount 5, and only the first piece's reference number in
        // obdReferenceIds.
        var isOBDFlagOutput = currentOrderDataState.value?.pieces?.any { it.hasOpenBox && (it.updatedQty ?: 0) > 0 } ?: false
        var currentScans = currentOrderDataState.value?.pieces?.sumOf { it.updatedQty ?: 0 } ?: 0
        val list = currentOrderDataState.value?.pieces?.filter { it.hasOpenBox && (it.updatedQty ?: 0) > 0 }?.mapNotNull { it.pieceReferenceNumber } ?: emptyList()
        val output = PieceReviewUseCase.Output(
            obdConsentPass = true,
            obdReferenceIds = list,
            hasObd = isOBDFlagOutput,
            totalPiecesCount = currentScans,
            finalAmt = finalAmount

        )
        flowCommunicator.intermediateInput?.invoke(StepStatus.success, output)
    }


    fun onBackPress(flowCommunicator: AppFlowViewModel, lifecycleOwner: LifecycleOwner) {
        // Back first closes the confirmation screen and only passes navigation to the flow when
        // that screen is not showing.
        if (showConfirmationScreen.value) {
            showConfirmationScreen.value = false
        } else {
            flowCommunicator.onBackPress(lifecycleOwner)
        }
    }
}

/**
 * currentQty starts from updatedQty when present, else quantity, else 0, so a piece that already
 * has an updated quantity opens at that value.
 */
fun PieceData.toUI() = PieceReviewUI(
    id = pieceReferenceNumber ?: "",
    productDetail = menuDescription ?: "",
    originalQty = quantity ?: 0,
    currentQty = mutableIntStateOf(updatedQty ?: quantity ?: 0),
    locked = locked ?: false,
)
