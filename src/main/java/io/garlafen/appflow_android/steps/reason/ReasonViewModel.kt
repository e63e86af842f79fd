/*
 * Backs a single-choice reason step. onAppear reads the current flow step, applies its UI config
 * (title and back button) and loads its reasons and categories into Compose state. Choosing a
 * category filters the visible reasons from a kept full copy, choosing a reason enables Next, and
 * onNextClick maps the chosen identifier to its output. onAppear must run first, because showError
 * reads the lateinit userState.
 */
package io.garlafen.appflow_android.steps.reason

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData

import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.data.ReasonCategory
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState

class ReasonViewModel : ViewModel() {
    /**
     * Set only by onAppear; calling showError before that throws.
     */
    lateinit var userState: UserState
    val isNextButtonEnabled = mutableStateOf(false)
    val selectedReason = mutableStateOf("")
    val reasons: MutableState<List<SingleChoiceReasonUseCase.Input>> = mutableStateOf(mutableListOf())
    /**
     * Unfiltered reason list, so each category change filters from the full set rather than from
     * the previous filter.
     */
    private var reasonsData: List<SingleChoiceReasonUseCase.Input> = emptyList()
    val reasonCategory: MutableState<List<ReasonCategory>> = mutableStateOf(mutableListOf())

    val isReasonCategoryEnabled = mutableStateOf(false)
    val title = mutableStateOf("")

    fun init(reasonConfig: SingleChoiceReasonUseCase.Ui, flowCommunicator: AppFlowViewModel) {
        title.value = reasonConfig.title ?: ""
        // The back button stays shown when the flag is null or false.
        flowCommunicator.showBackButton.value = !(reasonConfig.hideBackButtonByConfig ?: false)
    }

    fun onNextClick(): SingleChoiceReasonUseCase.Input? {
        if (selectedReason.value.isEmpty()) {
            showError("Error while selecting reason")
        } else {
            // Searches the visible, possibly category-filtered list, so a selected identifier that
            // has been filtered out returns null.
            return reasons.value.find { it.identifier == selectedReason.value }?.selectedOutput
        }
        return null
    }

    private fun fetchReasonList(reasonConfig: SingleChoiceReasonUseCase.Config) {
        // A null or empty list clears the reasons and shows an error, leaving the categories and
        // the category flag unchanged.
        if (reasonConfig.reasonList.isNullOrEmpty()) {
            reasons.value = emptyList()
            showError("No reason found")
        } else {
            reasonsData = reasonConfig.reasonList ?: mutableListOf()
            reasons.value = reasonConfig.reasonList ?: mutableListOf()
            reasonCategory.value = reasonConfig.reasonCategoryList ?: mutableListOf()
            isReasonCategoryEnabled.value = reasonConfig.isReasonCategoryEnabled
        }
    }

    fun updateSelectedReason(identifier: String) {
        // This class never sets the flag back to false.
        isNextButtonEnabled.value = true
        selectedReason.value = identifier
    }

    fun onAppear(flowCommunicator: AppFlowViewModel?, us: UserState) {
        userState = us
        flowCommunicator?.appFlowStep?.value?.let { state ->
            (state.ui as? SingleChoiceReasonUseCase.Ui)?.let {
                init(it, flowCommunicator)
            }
            (state.config as? SingleChoiceReasonUseCase.Config)?.let { fetchReasonList(it) }
        }
    }

    fun showError(message: String) {
        userState.showError(ErrorData.GeneralError(true, DisplayType.SnackBar(message, 1000)))
    }


    fun onResult(data: Any?) {
        // Values that are not an Input are ignored.
        val input = data as? SingleChoiceReasonUseCase.Input
        input?.let {
            updateSelectedReason(it.identifier)
        }
    }

    fun onCategorySelected(reasonCategory: ReasonCategory) {
        // Example: reasonIds [a, c] over reasons a, b, c shows a and c. selectedReason is not
        // cleared.
        reasons.value = reasonsData.filter { reasonCategory.reasonIds.contains(it.identifier) }
    }
}
