/*
 * Backs a screen where the user enters a consignment count, exposing Compose state for the title,
 * the edit flag, the Next button flag and the entered text. onAppear must run first. It stores
 * userState, reads the title and edit flag from the current flow step, and launches a fetch that
 * sets the upper bound. isNextButtonEnabled then checks each input against that bound. Until the
 * fetch succeeds the bound stays 0, so every count keeps Next disabled.
 */
package io.garlafen.appflow_android.steps.cnCount

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.garlafen.appflow.interactor.steps.cnEditCount.CNEditCountUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.framework.main.MainHelper
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import kotlinx.coroutines.launch

class CNEditCountViewModel (
    private val mainHelper: MainHelper,
): ViewModel() {

    val title = mutableStateOf("")
    val isNextButtonEnabled = mutableStateOf(false)
    val isEditTextEnabled = mutableStateOf(false)
    /**
     * Set only by onAppear; calling isNextButtonEnabled with a "." before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userState: UserState
    // Upper bound for the entered count: number of consignments in the task
    private val maxCnCount = mutableIntStateOf(0)
    val enteredCount = mutableStateOf("")

    fun onAppear(flowCommunicator: AppFlowViewModel?, userState: UserState) {

        this.userState = userState

        if (flowCommunicator?.appFlowStep?.value?.ui is CNEditCountUseCase.Ui) {
            title.value = (flowCommunicator?.appFlowStep?.value?.ui as CNEditCountUseCase.Ui).title ?: ""
        }

        if (flowCommunicator?.appFlowStep?.value?.config is CNEditCountUseCase.Config) {
            isEditTextEnabled.value = (flowCommunicator?.appFlowStep?.value?.config as CNEditCountUseCase.Config).isEditEnabled
        }

        // Only the first task identifier is used; a null communicator or an empty list yields null
        // and skips the fetch.
        fetchTaskData(taskId = flowCommunicator?.taskIdentifier?.firstOrNull())
    }

    private fun fetchTaskData(taskId: String?) {
        viewModelScope.launch {
            if (taskId == null) return@launch
            val result = mainHelper.fetchTaskModelByTaskIdentifier.invoke(FetchTaskModelByTaskIdentifier.Input(taskId))
            // On failure or a null model the previous bound is kept; a model whose consignments
            // list is null sets the bound to 0.
            if (result.isSuccess && result.getOrNull() != null) {
                maxCnCount.intValue = result.getOrNull()!!.consignments?.size ?: 0
            }
        }
    }

    /**
     * Returns nothing; it writes the result into the same-named state and may clear enteredCount.
     */
    fun isNextButtonEnabled(count: String?) {
        if (count.isNullOrEmpty()) {
            isNextButtonEnabled.value = false
            return
        }
        // A decimal such as "2.5" also clears the field and shows a snackbar, unlike other invalid
        // text, which only disables Next.
        if (count.contains(".")) {
            isNextButtonEnabled.value = false
            enteredCount.value = ""
            userState.showSnackBar("Please enter valid count")
            return
        }
        // Accepts 1..maxCnCount; with 5 consignments, "5" enables Next while "6" or "0" disables
        // it. Unparseable text such as "1a", or a value beyond Int range, disables the button.
        isNextButtonEnabled.value = count.toIntOrNull()?.let { parsed ->
            parsed > 0 && parsed <= maxCnCount.intValue
        } ?: false
    }
}
