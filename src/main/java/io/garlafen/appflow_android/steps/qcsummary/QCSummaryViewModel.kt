/*
 * Backs a quality-check summary screen with Compose state. onAppear has to run first, because it
 * sets the lateinit communicator and user state that the other methods use. Submitting shows
 * loading, disables the button and sends a post request through the communicator's intermediate
 * input. onResult takes the response and, by its result type, updates the status, checklist data
 * and question list or shows an error. Confirming the skip dialog passes the current status and
 * checklist data on as the next step.
 */
package io.garlafen.appflow_android.steps.qcsummary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.garlafen.appflow.interactor.data.AppFlowCheckListOutput
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase.QCSummaryType
import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QCSummaryViewModel : ViewModel() {
    /**
     * Set by onAppear; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var flowCommunicator: AppFlowViewModel
    lateinit var userState: UserState

    val showSkipConfirmationDialog: MutableState<Boolean> = mutableStateOf(false)
    val isSubmitButtonEnabled: MutableState<Boolean> = mutableStateOf(false)
    val qcStatus = mutableStateOf<String?>(null)
    /**
     * Plain list, not snapshot state; onResult replaces its contents in place.
     */
    val questionResults = mutableListOf<QuestionResult>()
    val checkListData = mutableStateOf<QcCheckListRequest?>(null)

    fun onAppear(flowCommunicator: AppFlowViewModel, userState: UserState) {
        this.userState = userState
        this.flowCommunicator = flowCommunicator
    }

    fun onSubmitQCCheckSummary() {
        userState.showLoading(true)
        // Stays disabled until a QCSubmitError re-enables it in onResult.
        isSubmitButtonEnabled.value = false
        viewModelScope.launch(Dispatchers.IO) {
            flowCommunicator.intermediateInput?.invoke(
                StepStatus.intermediate, QCSummaryType.PostQCSummary
            )
        }
    }

    fun onResult(response: Any?) {
        // Loading is cleared for any response, including null and unmatched types.
        userState.showLoading(false)

        response?.let {
            if (it is QCSummaryType.QCSubmitError) {
                // Re-enabling lets the user retry the submit.
                isSubmitButtonEnabled.value = true
                userState.showError(it.error)
            } else if (it is QCSummaryType.OnQCOfflineResult) {
                qcStatus.value = it.status
                // Only the offline result updates checkListData; a summary result leaves it as it
                // was.
                checkListData.value = it.checkListData
                questionResults.clear()
                questionResults.addAll(it.appFlowCheckListOutputs.toQuestionResult())
            } else if (it is QCSummaryType.OnQCSummaryResult) {
                qcStatus.value = it.response?.status
                questionResults.clear()
                questionResults.addAll(it.appFlowCheckListOutputs.toQuestionResult())
                println("jordan: response: $it")
                // Success needs a non-null response whose status matches "success" in any case,
                // such as "SUCCESS", plus a null or empty errorMessage.
                if (it.response != null && it.response?.status?.equals(
                        "success", ignoreCase = true
                    ) == true && it.errorMessage.isNullOrEmpty()
                ) {
                    userState.showSnackBar("Quality check updated successfully")
                } else {
                    // Shows a non-empty error message first, then the status, then the fixed text, so a
                    // non-success status is shown as it is.
                    userState.showSnackBar(it.errorMessage?.takeIf { msg -> msg.isNotEmpty() } ?: it.response?.status ?: "Failed to update Quality check")
                }
            }
        }
    }

    fun onNextClick() {
        showSkipConfirmationDialog.value = true
    }

    fun onConfirmation() {
        // A null status, as before any result arrives, is sent as "failed".
        val status = qcStatus.value ?: "failed" // default to failed
        flowCommunicator.showBackButton.value = false
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.intermediate,
            QCSummaryType.OnNext(status, checkListData.value)
        )
    }

    /**
     * One flattened row per question node.
     */
    data class QuestionResult(
        val id: String,
        val question: String,
        val pass: Boolean
    )

    // Flattens the output tree depth-first, keeping only the nodes that are questions.
    private fun processOutput(output: AppFlowCheckListOutput): List<QuestionResult> {
        /**
         * Built for every node but kept only for questions; the description list is joined with ",
         * ", or is "-" when missing.
         */
        val result = QuestionResult(
            id = output.action_id,
            question = output.output?.questionDescription?.joinToString() ?: "-",
            pass = output.isPass()
        )

        val childResults = output.childOutput?.flatMap { processOutput(it) } ?: emptyList()

        /**
         * A node comes before its children: question A with question child B gives [A, B], while a
         * non-question X with child B gives [B].
         */
        return if (output.isQuestion()) {
            listOf(result) + childResults
        } else {
            childResults
        }
    }

    /**
     * Flattens each root in list order and concatenates the results.
     */
    fun List<AppFlowCheckListOutput>.toQuestionResult(): List<QuestionResult> = flatMap {
        processOutput(it)
    }
}
