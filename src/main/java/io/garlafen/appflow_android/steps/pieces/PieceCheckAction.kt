/*
 * Callback bound to one piece when built; invoking it hands that piece to onCheck along with the
 * flow view model.
 */
package io.garlafen.appflow_android.steps.pieces

import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.mobileapp.interactor.model.PieceObject

class PieceCheckAction(
    private val viewModel: PiecesViewModel,
    private val flowCommunicator: AppFlowViewModel,
    private val piece: PieceObject
) : () -> Unit {
    override fun invoke() {
        viewModel.onCheck(flowCommunicator, piece)
    }
}
