package io.garlafen.mobileapp.interactor.repository.calls

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.mobileapp.interactor.model.CallLog
import io.garlafen.mobileapp.interactor.model.verifyUndeliveredReason.SelectedPiece
import kotlinx.serialization.json.JsonObject

/**
 * This interface contains calls API related functions.
 *
 */
interface CallsRepository {

    /**
     * This function makes a bridge call.
     *
     */
    suspend fun makeBridgeCall(referenceNumber: String, callType: String? = null): Any

    /**
     * This function logs the information of any non-bridge call made.
     *
     */
    suspend fun logCall(log: CallLog): Any

    /**
     * Submits checklist data for an undelivered reason against a reference number. selectedPieces
     * defaults to null, so callers may leave it out.
     */
    suspend fun verifyUndeliveredReason(
        referenceNumber: String,
        checkListData: List<JsonObject>,
        selectedPieces: List<SelectedPiece>? = null
    ):BaseResponse<String?>

}
