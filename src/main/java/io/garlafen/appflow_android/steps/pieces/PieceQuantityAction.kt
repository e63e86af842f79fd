/*
 * Callback bound to one piece that asks the view model to show its quantity popup.
 */
package io.garlafen.appflow_android.steps.pieces

import io.garlafen.mobileapp.interactor.model.PieceObject

class PieceQuantityAction(
    private val viewModel: PiecesViewModel,
    private val piece: PieceObject
) : () -> Unit {
    override fun invoke() {
        viewModel.showQuantityPopup(piece)
    }
}
