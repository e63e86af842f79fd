/*
 * Reads a piece review's data from the local database by reference number. It returns the edited
 * details from the partial-order table, and the original pieces plus the COD amount from the
 * current order.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.network.NetworkService

class PieceReviewRepository(
    private val networkService: NetworkService,
    private val appDatabase: AppDatabase
) {

    suspend fun getEditedPieceDetails(refNumber: String?) : PartialOrderDetailItem? {
        return appDatabase.partialOrderDetailDao().getPartialOrderDetail(refNumber)
    }

    fun getOriginalPieceDetails(refNumber: String) : Pair<List<PieceDetails>?, Double?> {
        val order = appDatabase.currentOrderDAO().getOrderByRefNumber(refNumber)
        // If no order matches, both parts of the pair are null.
        return Pair(order?.pieceDetails, order?.codAmount)
    }
}
