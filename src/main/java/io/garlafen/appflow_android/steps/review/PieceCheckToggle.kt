/*
 * Toggles a piece's checked state and keeps its current quantity in step: the original quantity
 * when checked, zero when unchecked.
 */
package io.garlafen.appflow_android.steps.review

internal class PieceCheckToggle(val piece: PieceReviewUI)

internal operator fun PieceCheckToggle.invoke() {
    piece.checkedState.value = when (piece.checkedState.value) {
        // A null state counts as unchecked, so the first toggle checks the piece.
        false, null -> {
            true
        }

        true -> {
            false
        }
    }

    if (piece.checkedState.value == true) {
        piece.currentQty.intValue = piece.originalQty
    }

    if (piece.checkedState.value == false) {
        piece.currentQty.intValue = 0
    }
}
