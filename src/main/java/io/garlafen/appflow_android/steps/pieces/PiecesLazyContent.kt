package io.garlafen.appflow_android.steps.pieces

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Lists every piece of the view model as a [PieceItem].
 */
class PiecesLazyContent(private val viewModel: PiecesViewModel) {
    /**
     * Receives the list scope as a parameter; the list calls it from its content.
     */
    operator fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            // Each entry of pieces splits into a key and a piece, passed with the index to
            // PieceItem.
            items(viewModel.pieces.size) { index ->
                val (key, piece) = viewModel.pieces[index]
                PieceItem(
                    index,
                    key,
                    piece
                )
            }
        }
    }
}
