/*
 * Defines the contract for a piece-review step: its serializable config, UI and output types, plus
 * sealed input and output message types for that step. Output can encode itself to JSON through
 * the shared JsonHelper and can flatten into result expressions. PieceReason is serializable;
 * PieceReviewData is a plain data holder.
 */
package io.garlafen.appflow.interactor.steps.piecereview

import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.ResultExpression
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface PieceReviewUseCase :
    StepUseCase<PieceReviewUseCase.Config, PieceReviewUseCase.Ui, PieceReviewUseCase.Output> {
    @Serializable
    data class Config(
        val something: Boolean? = true,
    )

    @Serializable
    data class Ui(
        @SerialName("pretty_name")
        val title: String? = null,
    )
    @Serializable
    data class Output(
        val obdConsentPass: Boolean,
        val obdReferenceIds: List<String>,
        val hasObd: Boolean,
        val totalPiecesCount: Int,
        val finalAmt: Double?
    ) : OutputSerialization {
        override fun convertToString(): String {
            // Encodes every Output field, including a null finalAmt, using JsonHelper's shared
            // configuration.
            return JsonHelper.json.encodeToString(this)
        }

        override fun getSimplifiedOutput(): List<ResultExpression> {
            // Only obdReferenceIds are used, one expression per id in list order; for example, ids
            // A and B give two expressions, and an empty list gives none.
            return obdReferenceIds.map { ResultExpression(result = it) }
        }
    }

    sealed class InputType {
        data class InitData(val referenceNumber: String) : InputType()
        data object InitReason : InputType()
        /**
         * codAmount is a var, so it can change after construction, and SyncPieces holds a
         * reference to this same instance.
         */
        data class SyncWithRiderState(val referenceNumber: String, val taskIdentifier: String, var codAmount: Double?, val currentOrderData: CurrentOrderData?) : InputType()
        data class SyncPieces(val currentOrderData: CurrentOrderData?, val syncState: SyncWithRiderState) : InputType()
    }

    sealed class OutputType {
        data class InitDataFetch(val data: CurrentOrderData?) : OutputType()
        data class FetchReason(val reasons: List<PieceReason>) : OutputType()
        data object RiderStateSync : OutputType()
        data class RiderStateSyncError(val error: String) : OutputType()
        data class PiecesSynced(val isSuccess: Boolean, val finalAmt: Double?, val error: String) : OutputType()

    }

    companion object {
        const val OPENBOX = "OPENBOX"
        /**
         * The string value uses a hyphen, unlike the constant's name.
         */
        const val NON_OPENBOX = "NON-OPENBOX"
    }

    @Serializable
    data class PieceReason(val id: String?, val name: String?)

    data class PieceReviewData(val productDetail: String, val qty: Int, val id: String)
}
