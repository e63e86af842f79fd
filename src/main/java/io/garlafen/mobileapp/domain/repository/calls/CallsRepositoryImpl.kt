/*
 * Builds request bodies for bridge calls, call logging and undelivered-reason checks, then sends
 * each one through NetworkClient and returns the client's result untouched. It keeps no state, so
 * the calls may happen in any order.
 */
package io.garlafen.mobileapp.domain.repository.calls

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.BridgeCallRequestBody
import io.garlafen.mobileapp.interactor.model.CallLog
import io.garlafen.mobileapp.interactor.model.LogCallRequestBody
import io.garlafen.mobileapp.interactor.model.verifyUndeliveredReason.SelectedPiece
import io.garlafen.mobileapp.interactor.model.verifyUndeliveredReason.VerifyUndeliveredReasonRequestBody
import io.garlafen.mobileapp.interactor.repository.calls.CallsRepository

import kotlinx.serialization.json.JsonObject

/**
 * Default repository of making and logging phone calls
 *
 */
class CallsRepositoryImpl(val networkClient: NetworkClient) : CallsRepository {

    override suspend fun makeBridgeCall(referenceNumber: String, callType: String?): Any =
        networkClient.requestBridgeCall(
            BridgeCallRequestBody(referenceNumber = referenceNumber, callType = callType)
        )

    /**
     * The body holds a list of logs, but each call sends exactly one entry, so logging several
     * calls takes several requests.
     */
    override suspend fun logCall(log: CallLog): Any =
        networkClient.logCall(LogCallRequestBody(callLogs = listOf(log)))
    /**
     * A null selectedPieces goes into the body as is, and the checklist objects are passed through
     * without any checks here.
     */
    override suspend fun verifyUndeliveredReason(referenceNumber: String,checkListData:List<JsonObject>,selectedPieces:List<SelectedPiece>?): BaseResponse<String?> =
        networkClient.verifyUndeliveredReason(VerifyUndeliveredReasonRequestBody(referenceNumber = referenceNumber, checkListData = checkListData, selectedPieces = selectedPieces))
}
