/*
 * Declares a contract taking a consignment reference, its pieces and an optional HUS flag.
 */
package io.garlafen.mobileapp.interactor.usecase.partial

import com.garlafen.ondemand.core.domain.InputUseCase

import io.garlafen.mobileapp.interactor.model.PieceObject

import java.util.ArrayList

interface UpdatePiecesUseCase : InputUseCase<UpdatePiecesUseCase.Input> {
    /**
     * isHusEnabled defaults to false but also accepts null, a separate third state.
     */
    data class Input(
        val consignmentReferenceNumber: String,
        val pieces: ArrayList<PieceObject>,
        val isHusEnabled: Boolean? = false
    )
}
