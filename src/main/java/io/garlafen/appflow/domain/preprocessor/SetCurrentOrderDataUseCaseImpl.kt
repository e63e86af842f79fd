/*
 * Replaces the stored current order by clearing the order, reasons and pieces, then inserting the
 * given order.
 */
package io.garlafen.appflow.domain.preprocessor

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.db.migrations.OrderDBO
import io.garlafen.appflow.interactor.preprocessor.SetCurrentOrderDataUseCase

class SetCurrentOrderDataUseCaseImpl(
    private val database: Database,
) : SetCurrentOrderDataUseCase {
    override fun invoke(input: OrderDBO) {
        // Clearing reasons and pieces too leaves no data from a previous order next to the new
        // one.
        database.appFlowDao.deleteCurrentOrderData()
        database.appFlowDao.deleteReasonData()
        database.appFlowDao.deletePieces()
        database.appFlowDao.insertCurrentOrder(input)
    }
}
