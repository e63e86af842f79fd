/*
 * Runs the pieces step screen. onAppear loads the task and the step config from AppFlowViewModel.
 * It then fills a Compose state list of (key, PieceObject) pairs, either from the task's
 * consignments or from an ad hoc fetch, and reports them to the flow as initial data. Check, scan
 * and quantity actions are not applied here; they are sent as intermediate inputs. onResult takes
 * a list of PiecesUseCase.Piece and writes its values back into the PieceObjects. Success and
 * failure save the pieces per key through UpdatePiecesUseCase before the outcome is sent, and
 * onAppear must run first because it sets userState and the flags the other methods read.
 */
package io.garlafen.appflow_android.steps.pieces

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.interactor.model.PieceObject
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.partial.UpdatePiecesUseCase
import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchAdhocPiecesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Converts a piece to the use case's form. The ref number falls back from reference_number to
 * hu_number to "-", so a piece with only hu_number "H1" gets refNumber "H1". Missing quantities
 * become "0".
 */
fun PieceObject.toPieceUseCasePiece(): PiecesUseCase.Piece {
  return PiecesUseCase.Piece(
    refNumber = this.reference_number ?: this.hu_number ?: "-",
    isChecked = this.isChecked,
    quantity = (this.quantity ?: "0"),
    totalQuantity = this.totalQuantity ?: "0",
    description = this.description ?: "",
    amount = this.cod_amount,
  )
}

class PiecesViewModel(
    private val updatePiecesUseCase: UpdatePiecesUseCase,
    private val setupStringValidationUseCase: SetupStringValidationUseCase,
    private val fetchAdhocPiecesUseCase: FetchAdhocPiecesUseCase
): ViewModel() {
    /**
     * Task from the flow, set in onAppear; referenceNumber reads through it.
     */
    val task = mutableStateOf<TaskModel?>(null)
    /**
     * When true, pieces come from consignment_hu_data instead of pieces_detail, and the partial
     * check ignores quantities.
     */
    val shouldUseHusForDeliveryUseCase = mutableStateOf(false)
    /**
     * When true, every loaded piece starts unchecked.
     */
    val isScanningMandatory = mutableStateOf(false)
    val isQantityPopupShowing = mutableStateOf(false)
    val quantityPopupItem = mutableStateOf<PieceObject?>(null)
    /**
     * Set to the same value as isReadOnly in onAppear.
     */
    var showPiecesSkipAble: MutableState<Boolean> = mutableStateOf(false)
    val isReadOnly = mutableStateOf(false)
    /**
     * Each pair is (key, piece). For task pieces the key is the consignment reference number, or
     * "" when that is null; for ad hoc pieces it is the piece's own reference number. The key
     * groups pieces for UpdatePiecesUseCase.
     */
    val pieces = mutableStateListOf<Pair<String, PieceObject>>()
    val isScanButtonVisible = mutableStateOf(false)
    /**
     * Set once onAppear takes the ad hoc path, and decides which branch onResult uses.
     */
    var isAdhocEnable = false
    /**
     * Only assigned in onAppear, so onReferenceImageClick with an empty url needs onAppear to have
     * run first.
     */
    private lateinit var userState: UserState

    val referenceNumber: String?
        get() {
            return task.value?.first_consignment_reference_number
        }

    /**
     * State is filled inside a coroutine, so pieces stays empty until getTaskModel returns.
     */
    fun onAppear(flowCommunicator: AppFlowViewModel, userState: UserState) {
        this.userState = userState
        viewModelScope.launch {
            task.value = flowCommunicator.getTaskModel()

            // A config of another type gives null, so every flag keeps its default: not read-only,
            // no scanning, task pieces.
            val config = flowCommunicator.appFlowStep.value?.config as? PiecesUseCase.Config
            config?.let {
                shouldUseHusForDeliveryUseCase.value = it.useHusForDelivery ?: false
                isScanningMandatory.value = it.isScanningMandatory ?: false
            }
            // Button visibility follows the config directly; the ad hoc path hides it again after
            // loading.
            isScanButtonVisible.value = config?.isScanningMandatory ?: false
            // piecesEditable defaults to true, so the screen is read-only only when it is
            // explicitly false.
            isReadOnly.value = !(config?.piecesEditable ?: true)
            showPiecesSkipAble.value = isReadOnly.value

            // A null or false adhocPieces takes the task-consignment path.
            if (config?.adhocPieces != true) {
                val pairs = task.value?.consignments?.let {
                    it.flatMap {
                        // A consignment without the chosen list adds no pieces.
                        val pieces = if (shouldUseHusForDeliveryUseCase.value) it.consignment_hu_data ?: emptyList() else it.pieces_detail ?: emptyList()
                        pieces.map { pair ->
                            if (isScanningMandatory.value)
                                pair.isChecked = false
                            (it.reference_number ?: "") to pair
                        }
                    }
                } ?: emptyList()

                // The empty list is still added and still reported as initial data after the
                // snackbar.
                if (pairs.isEmpty()) {
                    userState.showSnackBar("No pieces found")
                }

                pieces.addAll(pairs)
                // Scanner setup only happens on this path, using the reference numbers just added.
                setupScanner()

                // The flow receives the same pieces in use-case form as its starting state.
                val initialData = pairs.map { it.second.toPieceUseCasePiece() }
                flowCommunicator.intermediateInput?.invoke(
                    StepStatus.intermediate,
                    PiecesUseCase.InputType.InitialData(initialData)
                )
            } else {
                isAdhocEnable = true
                userState.showLoading(true)
                // A null result skips the whole block. A failed or empty result shows the error
                // and reports an empty list.
                fetchAdhocPiecesUseCase.invoke()?.let {
                    val pairs = if (it.isSuccess && it.getOrNull() != null) {
                        it.getOrNull()!!.map {
                            if (isScanningMandatory.value)
                                it.isChecked = false
                            // Ad hoc pieces are keyed by their own reference number, which
                            // onResult matches against refNumber.
                            it.reference_number!! to it
                        }
                    } else {
                        userState.showError(it.errorData)
                        emptyList()
                    }
                    userState.showLoading(false)
                    pieces.addAll(pairs)
                    isScanButtonVisible.value = false
                    val initialData = pairs.map { it.second.toPieceUseCasePiece() }
                    flowCommunicator.intermediateInput?.invoke(
                        StepStatus.intermediate,
                        PiecesUseCase.InputType.InitialData(initialData)
                    )
                }

            }
        }
    }

    fun onResult(data: Any?) {
        // The element type is not checked at runtime; anything that is not a List gives null.
        val result: List<PiecesUseCase.Piece>? = data as? List<PiecesUseCase.Piece>
        println("PiecesViewModel: onResult $data $result")
        // Ad hoc: matching pieces are updated in place by key, and pieces with no match in the
        // result keep their values.
        if (isAdhocEnable) {
            result?.let {
                it.forEach {
                    pieces.find { median -> median.first == it.refNumber }?.second?.let { pieceObject ->
                        pieceObject.isChecked = it.isChecked
                        pieceObject.quantity = it.quantity
                        pieceObject.delivered = it.isChecked
                        pieceObject.pickup_completed = it.isChecked
                        pieceObject.description = it.description
                        pieceObject.cod_amount = it.amount ?: "0.0"
                    }
                }
            }
            // Clearing and re-adding the same pairs records a change on the state list, so readers
            // see the mutated objects. This runs even when result is null.
            val pairs = pieces.map { it }
            pieces.clear()
            pieces.addAll(pairs)
        } else {
            // Task path: the list is rebuilt from the task's consignments, and each piece is
            // matched using the same ref fallback as toPieceUseCasePiece.
            result?.let {
                val pairs = task.value?.consignments?.let {
                    it.flatMap {
                        val pieces = if (shouldUseHusForDeliveryUseCase.value) it.consignment_hu_data else it.pieces_detail
                        pieces?.map { pair ->
                            val referenceNumber = pair.reference_number ?: pair.hu_number ?: "-"
                            val piece = result.find { reference -> reference.refNumber == referenceNumber }
                            // A piece absent from the result is reset: quantity null, unchecked,
                            // not delivered and cod_amount "0.0".
                            pair.quantity = piece?.quantity
                            pair.isChecked = piece?.isChecked ?: false
                            pair.description = piece?.description
                            pair.delivered = piece?.isChecked ?: false
                            pair.pickup_completed = piece?.isChecked ?: false
                            pair.cod_amount = piece?.amount ?: "0.0"
                            (it.reference_number ?: "") to pair
                        } ?: emptyList()
                    }
                } ?: emptyList()

                // An empty rebuild, such as one from a task with no consignments, leaves the
                // current list unchanged.
                if (pairs.isNotEmpty()) {
                    pieces.clear()
                    pieces.addAll(pairs)
                }
            }
        }

        println("PiecesViewModel: onResult ${pieces.map { "("+it.second.reference_number+", "+it.second.quantityNo+", "+it.second.isChecked+")" }}")
    }

    /**
     * Sum of totalQuantityNo over all pieces, checked or not.
     */
    val totalQuantity: Int
        get() {
            return pieces.sumOf { it.second.totalQuantityNo }
        }
    /**
     * Only checked pieces count: a checked piece of quantity 2 and an unchecked one of 3 give 2.
     */
    val selectedQuantity: Int
        get() {
            return pieces.filter { it.second.isChecked }.sumOf { it.second.quantityNo }
        }
    val isSuccessVisible: Boolean
        get() {
            return selectedQuantity != 0
        }
    /**
     * With totalQuantity 5, fail shows when 0 or 5 are selected and is hidden when 3 are.
     */
    val isFailVisible: Boolean
        get() {
            return (selectedQuantity == 0) || (selectedQuantity == totalQuantity)
        }

    /**
     * Saves the pieces first. It then sends Partial when pieces or quantities are missing, and
     * Success otherwise.
     */
    fun onSuccessClick(flowCommunicator: AppFlowViewModel) {
        updatePieceInConsignment()
        if (isShowNonPickedReason()) {
            flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, PiecesUseCase.InputType.Partial)
        } else {
            flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, PiecesUseCase.InputType.Success)
        }
    }

    /**
     * The pieces are saved before Failure is sent, the same as on success.
     */
    fun onFailedClick(flowCommunicator: AppFlowViewModel) {
        updatePieceInConsignment()

        flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, PiecesUseCase.InputType.Failure)
    }

    /**
     * Calls UpdatePiecesUseCase once for each distinct key with all the pieces under that key;
     * keys A, A, B give two calls.
     */
    private fun updatePieceInConsignment() {
        pieces.map { it.first }.toSet().forEach {
            val input = UpdatePiecesUseCase.Input(
                consignmentReferenceNumber = it,
                pieces = ArrayList(pieces.filter { p -> p.first == it }.map { it.second }),
                isHusEnabled = shouldUseHusForDeliveryUseCase.value
            )
            updatePiecesUseCase.invoke(input)
        }
    }

    fun setupScanner() {
        val input = SetupStringValidationUseCase.Input(
            input = pieces.map { it.second.reference_number ?: "" },
            alreadyScanList = emptyList()
        )
        // Launched on the IO dispatcher and not awaited, so the caller carries on before
        // validation is set up.
        viewModelScope.launch(Dispatchers.IO) {
            setupStringValidationUseCase.invoke(input)
        }
    }

    /**
     * Leaves the piece unchanged here and sends its current values to the flow as a CheckClick.
     */
    fun onCheck(flowCommunicator: AppFlowViewModel, item: PieceObject) {
        val piece = item.toPieceUseCasePiece()
        flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, PiecesUseCase.InputType.CheckClick(piece))
    }

    fun onBarCodeSearchOpen(flowCommunicator: AppFlowViewModel){
        flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, PiecesUseCase.InputType.Scanner)
    }

    /**
     * Closes the popup before sending the edited piece to the flow as an upsert.
     */
    fun updateQuantity(flowCommunicator: AppFlowViewModel, updatedPiece: PiecesUseCase.Piece){
        dismissQuantityPopup()
        flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, PiecesUseCase.InputType.Upsert(updatedPiece))

    }

    fun showQuantityPopup(item: PieceObject){
        isQantityPopupShowing.value = true
        quantityPopupItem.value = item
    }

    fun dismissQuantityPopup() {
        isQantityPopupShowing.value = false
        quantityPopupItem.value = null
    }

    /**
     * Chooses Partial over Success, and an empty list is never partial. In the non-HU case, all
     * pieces checked with quantities 2 of 3 still gives true.
     */
    private fun isShowNonPickedReason(): Boolean {
        if (pieces.isEmpty()){
            return false
        }
        // With HUs only the checked flag matters.
        if (shouldUseHusForDeliveryUseCase.value) {
            return pieces.any { !it.second.isChecked }
        } else {
            // true if any piece is left unchecked
            if (pieces.any { !it.second.isChecked }) {
                return true
            }
            // true if the selected quantity is less than the total quantity of the pieces
            return pieces.sumOf { it.second.quantityNo } < pieces.sumOf { it.second.totalQuantityNo }
        }
    }

    /**
     * Holds the url of the image to show; an empty string means no modal.
     */
    var isReferenceImageModalVisible = mutableStateOf("")
    fun onReferenceImageClick(url: String) {
        if (url.isEmpty()){
            userState.showSnackBar("Empty reference image url")
            return
        }
        isReferenceImageModalVisible.value = url
    }
    fun onReferenceImageModalDismiss() {
        isReferenceImageModalVisible.value = ""
    }
}
