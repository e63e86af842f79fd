/*
 * Looks up the stored order for the input reference, loads its pieces and reasons by that order's
 * reference number, and builds one CurrentOrderData from all three.
 */
package io.garlafen.appflow.domain.preprocessor

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase

class GetCurrentOrderUseCaseImpl(
    private val database: Database,
) : GetCurrentOrderUseCase {
    override fun invoke(input: String): CurrentOrderData? {
        val appFlowDao = database.appFlowDao
        val orderData = appFlowDao.getCurrentOrderData(input)
        val orderReferenceNumber = orderData?.reference_number
        // With no stored order, pieces fall back to an empty list while reasons stay null.
        val pieceData = orderReferenceNumber?.let { appFlowDao.getPieceData(it) } ?: emptyList()
        val reasonData = orderReferenceNumber?.let { appFlowDao.getReasonData(it) }
        return CurrentOrderData.fromDBO(orderData, pieceData, reasonData)
    }
}
