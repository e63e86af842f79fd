/*
 * Converts the piece to its use-case form, sets the entered quantity as text and forwards it.
 */
package io.garlafen.appflow_android.steps.pieces

import androidx.compose.runtime.MutableIntState

import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.mobileapp.interactor.model.PieceObject

class QuantityConfirmAction(
    private val piece: PieceObject?,
    private val quantity: MutableIntState,
    private val viewModel: PiecesViewModel,
    private val flowCommunicator: AppFlowViewModel,
) : () -> Unit {
    override fun invoke() {
        // Does nothing if the piece or its conversion is null.
        piece?.let {
            it.toPieceUseCasePiece()
                ?.apply {
                    // Qualified this selects the action's state over the piece's own quantity; 3
                    // becomes "3".
                    quantity = this@QuantityConfirmAction.quantity.intValue.toString()
                    viewModel.updateQuantity(
                        flowCommunicator,
                        this
                    )
                }
        }
    }
}
