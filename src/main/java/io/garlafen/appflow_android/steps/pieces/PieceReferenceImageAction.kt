/*
 * Reports a click on a piece's reference image.
 */
package io.garlafen.appflow_android.steps.pieces

import io.garlafen.mobileapp.interactor.model.PieceObject

class PieceReferenceImageAction(
    private val viewModel: PiecesViewModel,
    private val piece: PieceObject
) : () -> Unit {
    override fun invoke() {
        // A missing URL is passed as an empty string.
        viewModel.onReferenceImageClick(piece.reference_image_url ?: "")
    }
}
