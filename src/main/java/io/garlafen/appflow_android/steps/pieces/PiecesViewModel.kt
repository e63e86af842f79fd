package io.garlafen.appflow_android.steps.pieces

import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.mobileapp.interactor.model.PieceObject

/**
 * Reference falls back to hu_number, then "-"; missing quantities become "0" and a missing
 * description becomes empty.
 */
fun PieceObject.toPieceUseCasePiece(): PiecesUseCase.Piece {
  return PiecesUseCase.Piece(
    referenceNumber = this.reference_number ?: this.hu_number ?: "-",
    isChecked = this.isChecked,
    quantity = (this.quantity ?: "0"),
    totalQuantity = this.totalQuantity ?: "0",
    description = this.description ?: "",
    codAmount = this.cod_amount,
  )
}
