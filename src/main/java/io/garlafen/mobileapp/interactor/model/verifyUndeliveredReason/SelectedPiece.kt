/*
 * Holds one selected piece's cod amount, menu description, reference number, quantity and QC
 * fields, mapped from snake_case JSON keys.
 */
package io.garlafen.mobileapp.interactor.model.verifyUndeliveredReason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * qcStatus and qcRequired have no defaults, so constructor calls must pass them, and default Json
 * decoding fails if their keys are missing.
 */
@Serializable
data class SelectedPiece(
    @SerialName("cod_amount") val codAmount: Double? = null,
    @SerialName("menu_description") val menuDescription: String? = null,
    @SerialName("piece_reference_number") val pieceReferenceNumber: String? = null,
    @SerialName("quantity") val quantity: Int? = null,
    @SerialName("qc_status") val qcStatus: String?,
    @SerialName("qc_required") val qcRequired: Boolean?
)
