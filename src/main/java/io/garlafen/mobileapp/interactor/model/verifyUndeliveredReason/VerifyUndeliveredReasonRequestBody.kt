/*
 * Defines the JSON body for verifying an undelivered reason: a required reference number, plus
 * optional checklist objects and selected pieces that both default to null.
 */
package io.garlafen.mobileapp.interactor.model.verifyUndeliveredReason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The SerialName annotations set the snake_case JSON keys. Under default Json settings, fields
 * still at their null default are left out of the output.
 */
@Serializable
data class VerifyUndeliveredReasonRequestBody(
    @SerialName("reference_number") val referenceNumber: String,
    @SerialName("check_list_data") val checkListData: List<JsonObject>? = null,
    @SerialName("selected_pieces") val selectedPieces: List<SelectedPiece>? = null
)
