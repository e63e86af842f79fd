/*
 * Reads the partial-delivery reasons stored as a JSON array string and maps each one to a
 * PieceReason with its id and name.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.models.Reason
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.piecereview.GetPartialDeliveryReasonsUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import org.json.JSONArray
import org.json.JSONException

class GetPartialDeliveryReasonsUseCaseImpl(
    private val localStore: LocalStore
) : GetPartialDeliveryReasonsUseCase {

    override fun invoke(): List<PieceReviewUseCase.PieceReason> {

        val partialDeliveryReasonsJson: String = localStore.getValue(
            "SHARED_PREF_PARTIAL_ORDER_REASONS_LIST",
            ""
        )

        val partialDeliveryReasonsList = ArrayList<Reason>()

        // A blank or absent preference gives an empty list.
        if (partialDeliveryReasonsJson.isNotBlank()) {
            // Parsing finishes before addAll, so malformed JSON adds nothing. The exception is
            // reported, and an empty list is returned instead of a crash.
            try {
                partialDeliveryReasonsList.addAll(
                    RiderUtils.convertObjectToReasonsList(
                        JSONArray(partialDeliveryReasonsJson)
                    )
                )
            } catch (e: JSONException) {
                ErrorUtil.reportException(e)
            }
        }

        // Order is kept as stored, and the reasons are not filtered or deduplicated.
        return partialDeliveryReasonsList.map {
            PieceReviewUseCase.PieceReason(
                it.reasonId,
                it.reasonName
            )
        }
    }
}
