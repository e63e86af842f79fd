/*
 * Asks the calls repository to verify an undelivered reason for an order, sending QC checklist
 * entries read from shared preferences together with the order's pieces. The checklist comes from
 * a JSON map stored under QC_DATA, keyed by reference number, whose string entries are each parsed
 * into a JSON object. The repository outcome is turned into a Boolean result, and thrown
 * exceptions are logged and converted into a failure.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow.undeliveredAction

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.utils.reportException
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.appflow.interactor.steps.undeliveryAction.VerifyUndeliveredReasonUseCase
import io.garlafen.mobileapp.interactor.model.verifyUndeliveredReason.SelectedPiece
import io.garlafen.mobileapp.interactor.repository.calls.CallsRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class VerifyUndeliveredReasonUseCaseImpl(
    private val localStore: UserSharedPref,
    private val repo: CallsRepository,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
) : VerifyUndeliveredReasonUseCase {
    override suspend operator fun invoke(input: String): UseCaseResult<Boolean> {
        val qcData = localStore.getValue("QC_DATA", "")
        val checkListData = getCheckListDataSafely(input, qcData)

        // When there is no current order or it has no pieces, null is passed as the selected
        // pieces instead of an empty list.
        return getCurrentOrderUseCase.invoke(input)?.pieces?.map { piece ->
            SelectedPiece(
                piece.codAmount,
                piece.menuDescription,
                piece.pieceReferenceNumber,
                piece.updatedQty,
                piece.qcPass,
                piece.qcRequired,
            )
        }.let {
            val result: UseCaseResult<BaseResponse<String?>> = try {
                UseCaseResult.success(
                    repo.verifyUndeliveredReason(input, checkListData = checkListData, selectedPieces = it)
                )
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                extractError(e)
            }
            // Success maps to true only when the response body exists and its success flag is
            // true.
            if (result.isSuccess) {
                UseCaseResult.success(result.getOrNull()?.success == true)
            } else {
                UseCaseResult.failure(result.errorData!!)
            }
        }
    }

    private fun getCheckListDataSafely(referenceNumber: String, qcDataJson: String): List<JsonObject> {
        return try {
            val type = object : TypeToken<Map<String, List<String?>?>>() {}.type
            val qcListMap = Gson().fromJson<Map<String, List<String?>?>>(qcDataJson, type)
            // A missing reference number or a null list gives an empty list, and null entries are
            // dropped.
            qcListMap[referenceNumber]?.mapNotNull { json ->
                json?.let { Json.parseToJsonElement(it).jsonObject }
            } ?: emptyList()
        } catch (e: Exception) {
            // Any parse failure is reported and yields an empty checklist, so the verification
            // call still goes ahead.
            e.reportException()
            emptyList()
        }
    }

}
