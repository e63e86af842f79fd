/*
 * Drives the piece review view model by hand. The app flow's use cases only throw, so only the
 * review's own rules run. Each onResult feeds in an output as the use case would. Each onNext or
 * onConfirm hands its next request to the flow's intermediateInput, and the test records every
 * request in sent.
 */
package io.garlafen.appflow_android

import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.PieceData
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.steps.review.PieceReviewViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Piece review: an edited quantity needs a reason before the rider confirms, and the step's output counts only what is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PieceReviewRulesTest {

    @Test
    fun editedQuantitiesAskForAReasonAndTheOutputCountsKeptPieces() {
        val sent = mutableListOf<Pair<StepStatus, Any?>>()
        val flow = AppFlowViewModel(
            object : AppFlowUseCase { override suspend fun invoke(input: AppFlowUseCase.Input) = error("not started here") },
            object : GetExtraStepsUseCase { override suspend fun invoke(input: GetExtraStepsUseCase.Input) = error("not started here") },
        )
        // Replacing intermediateInput captures the review's requests instead of running them.
        flow.intermediateInput = { status, data -> sent += status to data }
        val userState = UserState()
        val review = PieceReviewViewModel()
        val order = CurrentOrderData(
            orderNumber = "ORD1",
            pieces = listOf(
                PieceData(pieceReferenceNumber = "P1", quantity = 2, tags = listOf("OPENBOX")),
                PieceData(pieceReferenceNumber = "P2", quantity = 3),
            ),
        )

        // The fetched order splits by tag: P1, tagged OPENBOX, goes to obdPieces, and P2, with no
        // tags, goes to nonObdPieces.
        review.onResult(PieceReviewUseCase.OutputType.InitDataFetch(order), flow, userState)
        assertEquals(listOf("P1"), review.obdPieces.map { it.id })
        assertEquals(listOf("P2"), review.nonObdPieces.map { it.id })

        // Dropping P1 from 2 to 1 makes a quantity differ from the order, so the next step asks
        // for a reason instead of moving on.
        review.obdPieces.single().currentQty.intValue = 1
        review.onNext(flow, userState)
        assertEquals(StepStatus.intermediate to PieceReviewUseCase.InputType.InitReason, sent.last())

        val reason = PieceReviewUseCase.PieceReason("112", "Damaged Goods")
        review.onResult(PieceReviewUseCase.OutputType.FetchReason(listOf(reason)), flow, userState)
        assertTrue(review.showReasonDialog.value)
        review.afterReasonSelected(reason)
        // Picking the reason writes the edited quantities into the order: 1 for P1 and the
        // unchanged 3 for P2.
        assertEquals(listOf(1, 3), order.pieces.map { it.updatedQty })
        assertEquals(reason, order.selectedReason)

        review.onConfirm(flow, userState)
        // Confirming sends the whole order, now carrying the reason, to be synced with the rider
        // state.
        assertEquals(PieceReviewUseCase.InputType.SyncWithRiderState("", "", null, order), sent.last().second)
        review.onResult(PieceReviewUseCase.OutputType.PiecesSynced(true, 350.0, ""), flow, userState)
        review.onResult(PieceReviewUseCase.OutputType.RiderStateSync, flow, userState)

        // Success is reported once both the pieces sync and the rider state sync have returned.
        // The count 4 is the kept 1 plus 3, and 350.0 is the amount PiecesSynced carried.
        assertEquals(StepStatus.success to PieceReviewUseCase.Output(true, listOf("P1"), true, 4, 350.0), sent.last())
    }
}
