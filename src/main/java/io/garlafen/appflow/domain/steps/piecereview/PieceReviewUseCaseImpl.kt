/*
 * Runs the piece review step of an app flow: it hands the step to a FlowCommunicator and suspends
 * until the communicator reports a status other than intermediate. Intermediate callbacks fetch
 * the current order, load partial delivery reasons, lock pieces and save piece quantities, and
 * they keep the latest rider state and order data in locals that later callbacks read. On success
 * the step either runs the open-box consent branch and reads its OTP result, or syncs the pieces
 * directly, and then builds a PieceReviewUseCase.Output from the pieces. A childBack status makes
 * the whole step start again, and background work is cancelled once a result exists.
 */
package io.garlafen.appflow.domain.steps.piecereview

import com.garlafen.ondemand.core.domain.helper.safeResumeWith

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.flow.retryStep
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.appflow.interactor.preprocessor.piecereview.LockPiecesUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.piecereview.GetPartialDeliveryReasonsUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase.InputType
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase.OutputType
import io.garlafen.appflow.interactor.steps.piecereview.SyncPiecesDataUseCase
import io.garlafen.appflow.interactor.steps.piecereview.UpdatePieceReviewRiderStateEventUseCase

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds no state of its own between calls; every mutable value lives in locals of invoke, so each
 * invocation starts with no rider state or order data.
 */
class PieceReviewUseCaseImpl(
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val getPartialDeliveryReasonsUseCase: GetPartialDeliveryReasonsUseCase,
    private val syncPiecesDataUseCase: SyncPiecesDataUseCase,
    private val updatePieceReviewRiderStateEventUseCase: UpdatePieceReviewRiderStateEventUseCase,
    private val lockPiecesUseCase: LockPiecesUseCase,
    private val appFlowDao: AppFlowDao
) : PieceReviewUseCase {
    /**
     * The callback casts extraDetails["task_identifier"] to List<String> on every path, and the
     * consent branch also casts extraDetails["transaction_id"] to String, so both keys are
     * expected to be present with those types.
     */
    override suspend fun invoke(
        step: AppFlowStep<PieceReviewUseCase.Config, PieceReviewUseCase.Ui>,
        input: FlowCommunicator,
        prevData: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<PieceReviewUseCase.Output>?
    ): AppFlowOutput<PieceReviewUseCase.Output> {
        // Declared outside retryStep, so the rider state and order data captured by earlier
        // callbacks survive a retry and are still visible when a later success status arrives.
        var headerState: InputType.SyncWithRiderState? = null
        var currentOrderData: CurrentOrderData? = null
        // Work launched from the callback runs in this step's scope, cancelled when the step ends.
        val jobs = CoroutineScope(Dispatchers.IO + Job())

        // The block's value is the final status paired with the step data; a childBack status
        // never leaves it normally.
        val result = retryStep {
            // Suspends until one callback branch resumes the continuation; intermediate statuses
            // never resume it, so the communicator may send any number of them before the final
            // status.
            val (stepStatus, stepOutput) = suspendCoroutine<Pair<StepStatus, Pair<Any?, Nothing?>?>> { continuation ->
                input.invoke(appFlowStep = step, intermediateInput = { status, data ->
                    if (status == StepStatus.intermediate) {
                        // A data type not listed here is ignored, and the step keeps waiting.
                        when (data) {
                            is InputType.InitData -> {
                                // Runs in the step's own scope, so an order fetch still in flight
                                // is cancelled when the step finishes.
                                jobs.launch {
                                    val currentOrder =
                                        getCurrentOrderUseCase.invoke(input = data.referenceNumber)
                                    // The fetched order goes back to the communicator wrapped as
                                    // InitDataFetch.
                                    input.intermediateResult(OutputType.InitDataFetch(currentOrder))
                                }
                            }

                            is InputType.InitReason -> {
                                // Unlike the other cases, the reasons are fetched and returned
                                // right here in the callback rather than in a launched job.
                                val partialDeliveryReasonResponse =
                                    getPartialDeliveryReasonsUseCase.invoke()
                                input.intermediateResult(OutputType.FetchReason(partialDeliveryReasonResponse))
                            }

                            is InputType.SyncPieces -> {
                                // Both values are kept so the success path can rebuild the output
                                // from the same pieces later.
                                headerState = data.syncState
                                currentOrderData = data.currentOrderData
                                jobs.launch {
                                    // shouldSync is left at its default of false, so this only
                                    // writes piece quantities to the DAO and reports
                                    // PiecesSynced(true, ...) without calling the server.
                                    handlePieceSync(
                                        syncState = headerState,
                                        currentOrderData = currentOrderData,
                                        flowCommunicator = input
                                    )
                                }
                            }

                            is InputType.SyncWithRiderState -> {
                                // Pieces are locked only when the order has a reference number; a
                                // null order or null reference skips the lock but the state is
                                // still recorded below.
                                data.currentOrderData?.referenceNumber?.let { lockPiecesUseCase.invoke(it) }
                                headerState = data
                                currentOrderData = data.currentOrderData
                                // Reports the rider state sync from a separate coroutine; the rest
                                // of this callback does not wait for it.
                                syncPiecesWithRiderState(headerState, input)
                            }
                        }
                    } else if (status == StepStatus.success) {
                        //Branch Flow
                        val lastPiece = step.branch_steps
                        // Both flags fall back to false when no order data was recorded. Example:
                        // pieces A (open box, updatedQty 2) and B (locked, no open box) give
                        // (true, false), because A is unlocked.
                        val (hasPieceOBDAndRefusedQuantity, allPiecesLocked) = Pair(
                            currentOrderData?.pieces?.any { piece -> piece.hasOpenBox && (piece.updatedQty ?: 0) > 0 } ?: false,
                            currentOrderData?.pieces?.all { piece -> piece.locked == true } ?: false
                        )

                        // The consent branch runs only when consent config steps exist, at least one
                        // open-box piece has a refused quantity, and not every piece is already
                        // locked.
                        if (!lastPiece.isNullOrEmpty() && !lastPiece["obd_consent_config"]?.toMutableList().isNullOrEmpty() && hasPieceOBDAndRefusedQuantity == true && allPiecesLocked != true) {
                            // The list is read again here because the condition above only checked
                            // that it was non-empty.
                            val stepList = lastPiece["obd_consent_config"]?.toMutableList()
                            val transactionId = extraDetails["transaction_id"] as String
                            if (!stepList.isNullOrEmpty()) {
                                // The branch runs in the step's scope; the continuation is resumed
                                // from inside this job once the branch result is known.
                                jobs.launch {
                                    // Piece data is sent to the server before the branch steps
                                    // run, so the consent steps work with quantities that were
                                    // already synced.
                                    currentOrderData?.let { syncPiecesDataUseCase.invoke(it) }
                                    // The last argument is null; the branch reuses this step's
                                    // communicator and task identifiers.
                                    val result = executeAppFlowStepUseCase.invoke(
                                        input = ExecuteAppFlowStepUseCase.Input(
                                            stepList,
                                            transactionId,
                                            extraDetails["task_identifier"] as List<String>,
                                            input,
                                            null,
                                        )
                                    )
                                    println("quinn: out: " + result)

                                    // Only the first OTP output in the branch results decides the
                                    // outcome; without one, the fallback after the let block
                                    // resumes with childBack and the step starts again.
                                    result.find { it?.output is OtpUseCase.Output }?.let {
                                            val output = it.output as OtpUseCase.Output?
                                            if (output?.isSuccess != true) {
                                                println("quinn: currentOrderData == null: " + (currentOrderData == null))
                                                println(currentOrderData?.pieces?.map { piece ->
                                                    "quinn: before: pieceReferenceNumber: " + piece.pieceReferenceNumber +
                                                            " hasOpenBox: " + piece.hasOpenBox + ", updatedQty: " + piece.updatedQty
                                                })
                                                // When consent was not granted, every open-box piece
                                                // goes back to a refused quantity of 0 before
                                                // syncing. Example: A (open box, 2) and B (no open
                                                // box, 1) become A=0 and B=1.
                                                currentOrderData?.pieces?.filter { piece -> piece.hasOpenBox }
                                                    ?.forEach { piece -> piece.updatedQty = 0 }
                                                println(currentOrderData?.pieces?.map { piece ->
                                                    "quinn: after: pieceReferenceNumber: " + piece.pieceReferenceNumber +
                                                            " hasOpenBox: " + piece.hasOpenBox + ", updatedQty: " + piece.updatedQty
                                                })
                                                // Syncs with the server using the recorded rider
                                                // state; a false result leads to childBack below, so
                                                // the step starts over instead of finishing.
                                                if (handlePieceSync(
                                                        headerState!!,
                                                        currentOrderData,
                                                        input,
                                                        true
                                                    )
                                                ) {
                                                    // After the reset above no open-box piece has a
                                                    // quantity above 0, so this is false and the
                                                    // reference list built below is empty. Continuing
                                                    // the example, the output carries [], false, a total
                                                    // of 1 and the stored COD amount.
                                                    val refusedItem =
                                                        currentOrderData?.pieces?.any { piece -> piece.hasOpenBox && (piece.updatedQty ?: 0) > 0 }
                                                    println("quinn: data: " + data)
                                                    // The first Output field is false on this branch
                                                    // path, in contrast to the true used on the direct
                                                    // sync path.
                                                    continuation.safeResumeWith(
                                                        Result.success(
                                                            Pair(
                                                                status, Pair(
                                                                    PieceReviewUseCase.Output(
                                                                        false,
                                                                        currentOrderData?.pieces?.filter { piece -> piece.hasOpenBox && (piece.updatedQty ?: 0) > 0 }
                                                                            ?.mapNotNull { piece -> piece.pieceReferenceNumber }
                                                                            ?: emptyList(),
                                                                        refusedItem
                                                                            ?: false,
                                                                        currentOrderData?.pieces?.sumOf { it.updatedQty ?: 0 }
                                                                            ?: 0,
                                                                        headerState?.codAmount
                                                                    ), null
                                                                )
                                                            )
                                                        )
                                                    )
                                                } else {
                                                    // Resuming with childBack makes the check after
                                                    // suspendCoroutine throw, which restarts the step.
                                                    continuation.safeResumeWith(
                                                        Result.success(
                                                            Pair(
                                                                StepStatus.childBack,
                                                                Pair(data, null)
                                                            )
                                                        )
                                                    )
                                                }
                                            } else { //else: Handle success case here
                                                // The OTP succeeded, so quantities are kept as the
                                                // rider entered them and synced unchanged.
                                                if (handlePieceSync(
                                                        headerState!!,
                                                        currentOrderData,
                                                        input,
                                                        true
                                                    )
                                                ) {
                                                    // Resumes with the step Output built from the
                                                    // current pieces, as on the branch path above.
                                                    continuation.safeResumeWith(
                                                        Result.success(
                                                            Pair(
                                                                status, Pair(
                                                                    PieceReviewUseCase.Output(
                                                                        false,
                                                                        currentOrderData?.pieces?.filter { piece -> piece.hasOpenBox && (piece.updatedQty ?: 0) > 0 }
                                                                            ?.mapNotNull { piece -> piece.pieceReferenceNumber }
                                                                            ?: emptyList(),
                                                                        currentOrderData?.pieces?.any { piece -> piece.hasOpenBox && (piece.updatedQty ?: 0) > 0 }
                                                                            ?: false,
                                                                        currentOrderData?.pieces?.sumOf { it.updatedQty ?: 0 }
                                                                            ?: 0,
                                                                        headerState?.codAmount
                                                                    ), null
                                                                )
                                                            )
                                                        )
                                                    )
                                                } else {
                                                    // Same restart path as for a failed sync after a
                                                    // failed OTP.
                                                    continuation.safeResumeWith(
                                                        Result.success(
                                                            Pair(
                                                                StepStatus.childBack,
                                                                Pair(data, null)
                                                            )
                                                        )
                                                    )
                                                }
                                            }
                                        } ?: continuation.safeResumeWith(Result.success(Pair(StepStatus.childBack, Pair(data, null))))
                                }
                            }
                        } else {
                            // Direct path, used when no consent branch applies: the pieces are
                            // synced without running any branch steps.
                            jobs.launch {
                                // Pieces that are already locked need no sync with the server
                                if (!allPiecesLocked && !handlePieceSync(headerState!!, currentOrderData, input, true)) {
                                    // Returning here leaves the continuation suspended, so the
                                    // step keeps waiting for a later status from the communicator;
                                    // the failure has already been sent through intermediateResult
                                    // inside handlePieceSync.
                                    return@launch
                                }
                                // Resumes with the first Output field true. The refused flag is
                                // the value computed before the sync, and the COD amount is
                                // whatever handlePieceSync stored on the rider state, or null if
                                // it never ran with a state.
                                continuation.safeResumeWith(
                                    Result.success(
                                        Pair(
                                            status,
                                            Pair(
                                                PieceReviewUseCase.Output(
                                                    true,
                                                    currentOrderData?.pieces?.filter { it.hasOpenBox && (it.updatedQty ?: 0) > 0 }
                                                        ?.mapNotNull { it.pieceReferenceNumber }
                                                        ?: emptyList(),
                                                    hasPieceOBDAndRefusedQuantity,
                                                    currentOrderData?.pieces?.sumOf { it.updatedQty ?: 0 }
                                                        ?: 0,
                                                    headerState?.codAmount
                                                ), null
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    } else {
                        // Every other status passes its data through unchanged as the step output.
                        continuation.safeResumeWith(Result.success(Pair(status, Pair(data, null))))
                    }
                }, taskIdentifier = extraDetails["task_identifier"] as List<String>)
            }
            // Going back from a branch step makes retryStep run this step again
            if (stepStatus is StepStatus.childBack) {
                // The message is a fixed marker string; the exception is thrown inside the
                // retryStep block.
                throw Exception("RETRY_STEP_ON_BRANCH_BACK_PRESSED")
            }
            // Only statuses other than childBack reach this point, so the result never carries
            // childBack.
            Pair(stepStatus, stepOutput)
        }
        // Cancels any job still running in the step's scope. Coroutines started by
        // syncPiecesWithRiderState use their own scope and are not affected.
        jobs.cancel()

        // The second element of reasonOutput has type Nothing?, so it can only ever be null.
        val (status, reasonOutput) = result
        println("quinn: piece review output: reasonOutput?.first: " + reasonOutput?.first)
        println("quinn: piece review output: reasonOutput?.first: " + reasonOutput?.first)
        println("quinn: piece review output: reasonOutput?.first: " + (reasonOutput?.first as? PieceReviewUseCase.Output))
        println("quinn: piece review output: reasonOutput?.second: " + reasonOutput?.second)

        // The step data becomes the output only when it is a PieceReviewUseCase.Output; for a
        // pass-through status with other data, the safe cast yields null.
        return AppFlowOutput(
            step.value,
            step.type,
            status,
            reasonOutput?.first as? PieceReviewUseCase.Output,
            reasonOutput?.second
        )
    }

    /**
     * Returns true when there was nothing to sync with the server, or when the rider state update
     * after the sync succeeded. Callers treat false as "do not finish the step".
     */
    private suspend fun handlePieceSync(
        syncState: InputType.SyncWithRiderState?,
        currentOrderData: CurrentOrderData?,
        flowCommunicator: FlowCommunicator,
        shouldSync: Boolean = false
    ): Boolean {
        // Quantities are saved locally first, on every path. A null reference number is stored as
        // an empty string and a null quantity as 0.
        currentOrderData?.pieces?.forEach { piece ->
            appFlowDao.updatePieceQuantity(piece.pieceReferenceNumber?:"",piece.updatedQty?.toLong()?: 0)
        }
        // Without a server sync, the reported COD amount is the one already on the order and the
        // message is empty.
        if (!shouldSync || syncState == null) {
            flowCommunicator.intermediateResult(
                OutputType.PiecesSynced(true, currentOrderData?.codAmount, "")
            )
            return true
        } else {
            // Missing order data returns false before anything is reported to the communicator.
            val syncPiecesResponse = syncPiecesDataUseCase.invoke(currentOrderData ?: return false)
            // The fallback message is also sent on success; the first PiecesSynced field is what
            // tells success from failure.
            val errorData = syncPiecesResponse.errorData
            val errorMessage = errorData?.errorMessage ?: "Something went wrong"

            // The value returned by the sync is reported as the COD amount; it is null when the
            // sync failed.
            flowCommunicator.intermediateResult(
                OutputType.PiecesSynced(
                    syncPiecesResponse.getOrNull() != null,
                    syncPiecesResponse.getOrNull(),
                    errorMessage
                )
            )
            // The rider state event is updated even when the piece sync failed, and in that case
            // it receives a null amount.
            val result = updatePieceReviewRiderStateEventUseCase.invoke(
                UpdatePieceReviewRiderStateEventUseCase.Input(
                    syncState.referenceNumber,
                    syncState.taskIdentifier,
                    syncPiecesResponse.getOrNull()
                )
            )

            // This stores the amount on the shared rider state object, which is where invoke later
            // reads it back through headerState.codAmount.
            syncState.codAmount = syncPiecesResponse.getOrNull()
            // A failed update reports its own error data to the communicator, on top of the
            // PiecesSynced result sent above.
            if (result.isFailure) {
                flowCommunicator.intermediateResult(result.errorData)
            }
            // The return value reflects only the rider state update; the piece sync result reaches
            // the caller only through the PiecesSynced message.
            return !result.isFailure
        }

    }

    /**
     * Fire-and-forget: it returns at once, and the send happens later on the IO dispatcher.
     */
    private fun syncPiecesWithRiderState(
        state: InputType.SyncWithRiderState?,
        flowCommunicator: FlowCommunicator
    ) {
        // A new scope is created on each call, outside the step's own job, so this send is not
        // cancelled with the step's other work.
        CoroutineScope(Dispatchers.IO).launch {
            flowCommunicator.intermediateResult(OutputType.RiderStateSync)
        }

    }
}
