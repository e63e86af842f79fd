/*
 * Looks up the stored edited piecewise order for the order now on display and passes it, possibly
 * null, to the callback.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem

class EditedPieceWiseOrderLoader(
    private val onResult: (PartialOrderDetailItem?) -> Unit,
    private val viewModel: OrderDetailViewModel
) {

    suspend fun load() {
        // currentOrderDisplay must hold a value, or the !! throws.
        val partialPieceWiseOrder =
            viewModel.orderDetailRepo.getEditedPiecewiseOrder(viewModel.currentOrderDisplay.value!!.referenceNumber)
        onResult(partialPieceWiseOrder)
    }
}
