/*
 * Loads the current order and overlays the quantities saved in its partial order detail onto the
 * matching pieces.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.appflow.interactor.steps.obd.GetOrderWithEditedPiecesUseCase

class GetOrderWithEditedPiecesUseCaseImpl(
    private val appDatabase: AppDatabase,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase
) : GetOrderWithEditedPiecesUseCase {

    override suspend fun invoke(input: String): CurrentOrderData? {
        val orderRefNumber = input
        // A blank reference number or an unknown order returns null.
        if (orderRefNumber.isBlank()) return null
        val currentOrderData = getCurrentOrderUseCase.invoke(orderRefNumber) ?: return null
        val originalPieces = currentOrderData.pieces

        // Without a partial order detail, the order is returned unchanged.
        val partialOrderDetails =
            appDatabase.partialOrderDetailDao().getPartialOrderDetail(orderRefNumber)
                ?: return currentOrderData
        val piecesDetail = partialOrderDetails.piecesDetail

        // Pieces are matched by pieceReferenceNumber and changed in place. Unmatched entries are
        // ignored, and a non-numeric quantity sets updatedQty to null.
        piecesDetail?.forEach { piece ->
            val originalPiece = originalPieces.find { it.pieceReferenceNumber == piece.pieceReferenceNumber }
            originalPiece?.updatedQty = piece.quantity?.toIntOrNull()
        }

        return currentOrderData
    }
}
