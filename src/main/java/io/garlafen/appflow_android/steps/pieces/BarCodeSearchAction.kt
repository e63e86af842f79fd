/*
 * No-argument callback asking the pieces view model to open barcode search, handing it the flow
 * view model.
 */
package io.garlafen.appflow_android.steps.pieces

import io.garlafen.appflow_android.appflow.AppFlowViewModel

class BarCodeSearchAction(
    private val viewModel: PiecesViewModel,
    private val flowCommunicator: AppFlowViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBarCodeSearchOpen(flowCommunicator)
    }
}
