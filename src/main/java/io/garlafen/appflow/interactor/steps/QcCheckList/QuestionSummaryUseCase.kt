/*
 * Defines the contract for a QC checklist summary step: its config, its UI text, the Output it
 * produces and the QCSummaryType events of the summary flow. Those events cover pass or fail
 * results, the next-step status, online submit responses, offline results and submit errors.
 * Output implements OutputSerialization by encoding itself to JSON, and the checkListData
 * extension gathers the stored JSON strings back out of a list of outputs.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.garlafen.appflow.interactor.data.AppFlowCheckListOutput
import io.garlafen.appflow.interactor.steps.OutputSerialization
import io.garlafen.appflow.interactor.steps.StepUseCase
import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow.models.QcCheckListResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

interface QuestionSummaryUseCase :
    StepUseCase<QuestionSummaryUseCase.Config, QuestionSummaryUseCase.UI, QuestionSummaryUseCase.Output> {
    enum class CHECKLIST_TYPE {
        PIECE,
        CONSIGNMENT,
        TRIP,
        TASK
    }

    /**
     * Every field has a default, so an empty JSON object decodes to a config with the summary
     * hidden, no checklist type, no success code and isOfflineValidation set to false.
     */
    @Serializable
    data class Config(
        val showSummary: Boolean = false,
        val prettyName: String? = null,
        val checklist_type: CHECKLIST_TYPE? = null,
        val isOfflineValidation: Boolean = false,
        val successCodeToMatch: String? = null
    )

    @Serializable
    data class Output(
        val referenceNumber: String,
        val qcPass: String,
        val isOtpVerified: Boolean,
        val checkListData: QcCheckListRequest? = null,
        val checkListDataString: String? = null,

        ) : OutputSerialization {
        /**
         * Encodes the whole Output, including the nested checkListData object, with the shared
         * JsonHelper.json instance, so that instance's settings decide how null fields are
         * written.
         */
        override fun convertToString(): String {
            return  JsonHelper.json.encodeToString(this)
        }

    }
    sealed class QCSummaryType{
        data class QuestAskResult(val isPass: Boolean) : QCSummaryType()
        data class OnNext(
            val qcStatus: String,
            val checkListData: QcCheckListRequest? = null
        ) : QCSummaryType()

        data class OnQCSummaryResult(
            val response: QcCheckListResponse?,
            val errorMessage: String?,
            val appFlowCheckListOutputs: List<AppFlowCheckListOutput>
        ) : QCSummaryType()

        /**
         * Unlike OnQCSummaryResult, this carries non-null checklist data and a status, with no
         * server response or error message.
         */
        data class OnQCOfflineResult(
            val status: String,
            val checkListData: QcCheckListRequest,
            val appFlowCheckListOutputs: List<AppFlowCheckListOutput>
        ) : QCSummaryType()

        object PostQCSummary : QCSummaryType()

        data class QCSubmitError( val error: ErrorData) : QCSummaryType()


    }
    @Serializable
    data class UI(
        val pretty_name: String,
        val title: String
    )

}

/**
 * A null receiver returns null. Otherwise, outputs whose checkListDataString is null are dropped,
 * so outputs holding "x" and null yield ["x"], and an empty list yields an empty list.
 */
fun List<QuestionSummaryUseCase.Output>?.checkListData(): List<String>? {
    return this?.mapNotNull {
        it.checkListDataString
    }
}
