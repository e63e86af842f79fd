/*
 * Saves the rider's edited piece quantities for the current order and reports the order's COD
 * amount. Each piece is rewritten to carry its updated quantity and mapped to PieceDetails. The
 * COD and final amounts are then computed and upserted through the edit-order repository, together
 * with the chosen undelivered reason.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.models.CodRequest
import com.garlafen.dtdc.riderapp.models.UndeliveredReason
import com.garlafen.dtdc.riderapp.root.repo.EditOrderRepository
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.snackError
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.steps.piecereview.CalculateCodAmountUseCase
import io.garlafen.appflow.interactor.steps.piecereview.SyncPiecesDataUseCase

class SyncPiecesDataUseCaseImpl(
    private val editOrderRepository: EditOrderRepository,
    private val calculateCodAmountUseCase: CalculateCodAmountUseCase,
) : SyncPiecesDataUseCase {

    override suspend fun invoke(input: CurrentOrderData): UseCaseResult<Double> {
        if (input == null) {
            return UseCaseResult.failure(snackError(message = "Reference number is absent"))
        }
        // A missing reference number ends the call with a snackbar failure before anything is
        // computed or stored.
        val referenceNo = input.referenceNumber
            ?: return UseCaseResult.failure(snackError(message = "Reference number is absent"))

        val pieces = input.pieces
        val piecesList = pieces.map { piece ->
            piece.copy(quantity = piece.updatedQty).toPieceDetails()
        }
        val codRequest = CodRequest(
            referenceNo,
            piecesList
        )

        // With no reason selected, both the id and the name are null.
        val undeliveredReason = UndeliveredReason(
            input.selectedReason?.id,
            input.selectedReason?.name
        )

        val codAmountOutput = calculateCodAmountUseCase.invoke(CalculateCodAmountUseCase.Input(pieces))


        editOrderRepository.upsert(
            codRequest.reference_number,
            codRequest.pieces_detail,
            codAmountOutput.codAmt,
            codAmountOutput.finalAmt,
            undeliveredReason
        )
        // Only the COD amount goes back to the caller; the final amount is passed only to the
        // repository.
        return UseCaseResult.success(codAmountOutput.codAmt)
    }
}
