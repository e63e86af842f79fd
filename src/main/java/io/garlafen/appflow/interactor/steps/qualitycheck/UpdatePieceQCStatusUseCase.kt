/*
 * Declares a suspending use case that takes one Input naming a consignment piece and the fields to
 * change.
 */
package io.garlafen.appflow.interactor.steps.qualitycheck

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import kotlinx.serialization.Serializable

interface UpdatePieceQCStatusUseCase : SuspendingInputUseCase<UpdatePieceQCStatusUseCase.Input> {
    /**
     * Kotlinx serialization generates a serializer, so Input can be encoded directly; the nullable
     * fields default to null, so callers set only what they change.
     */
    @Serializable
    data class Input(
        val consignmentReferenceNumber: String,
        val pieceReferenceNumber: String,
        val status: String? = null,
        val quantity: String? = null,
        val isOtpVerified: Boolean? = null,
    )
}
