/*
 * Replaces the stored pieces with the given list, unless pieces for the same order already exist.
 */
package io.garlafen.appflow.domain.preprocessor

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.db.migrations.PieceDBO
import io.garlafen.appflow.interactor.preprocessor.SetPieceDataUseCase

class SetPieceDataUseCaseImpl(
    private val database: Database,
) : SetPieceDataUseCase {
    override fun invoke(input: List<PieceDBO>) {
        val appFlowDao = database.appFlowDao
        // Only the first piece decides the order; an empty list gives null, so stored pieces are
        // deleted and nothing is inserted.
        val orderReferenceNumber = input.firstOrNull()?.order_reference_number
        // Keep already stored pieces of the same order
        if (orderReferenceNumber != null && appFlowDao.getPieceData(orderReferenceNumber).isNotEmpty()) {
            return
        }
        appFlowDao.deletePieces()
        appFlowDao.insertPieces(input)
    }
}
