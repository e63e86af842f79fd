/*
 * Persists piece checkboxes: each piece's delivered flag is set from isChecked, then the list is
 * written for the consignment through the HUS or plain DAO update.
 */
package io.garlafen.mobileapp.domain.usecase.partial

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.interactor.model.PieceObject
import io.garlafen.mobileapp.interactor.usecase.partial.UpdatePiecesUseCase

internal class UpdatePiecesUseCaseImpl(
    private val database: Database
) : UpdatePiecesUseCase {

    override fun invoke(input: UpdatePiecesUseCase.Input) {
        // The copied list holds the same PieceObject instances, so apply also changes the caller's
        // objects.
        val updatedPieceObjects = ArrayList<PieceObject>(input.pieces).map {
            it.apply {
                delivered = it.isChecked
            }
        }.toCollection(ArrayList())
        // An empty list or reference writes nothing; a null isHusEnabled uses the plain update.
        if (updatedPieceObjects.isNotEmpty() && input.consignmentReferenceNumber.isNotEmpty()) {
            if (input.isHusEnabled == true) {
                database.taskDao.updateConsignmentPiecesHus(
                    input.consignmentReferenceNumber,
                    updatedPieceObjects
                )
            } else {
                database.taskDao.updateConsignmentPieces(
                    input.consignmentReferenceNumber,
                    updatedPieceObjects
                )
            }
        }
    }
}
