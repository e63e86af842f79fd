/*
 * Drives an action step screen inside an app flow, using Compose state objects that the screen
 * reads. onAppear shows loading and asks the flow for screen data through its intermediate input
 * callback; the flow's answer comes back through onResult, which stores the reason and reference
 * number. makeBridgeCall places a call on an IO coroutine using that reference number, and for
 * callback-type configs it also starts a countdown. checkCallStatus checks the reference number
 * with the verification use case and turns the outcome into a progress status.
 */
package io.garlafen.appflow_android.steps.action

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import io.garlafen.appflow.interactor.steps.undeliveryAction.VerifyUndeliveredReasonUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.steps.action.models.CallProgressStatus
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.interactor.usecase.calls.BridgeCallUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActionViewModel(
    private val bridgeCallUseCase: BridgeCallUseCase,
    private val verifyUndeliveredReasonUseCase: VerifyUndeliveredReasonUseCase
) : ViewModel() {
    val phoneNumber = mutableStateOf("")
    val selectedReason: MutableState<String> = mutableStateOf("")
    var config: MutableState<ActionUseCase.Config?> = mutableStateOf(null)
    /**
     * Set only by onResult, so the call and status check stop early while it is still blank.
     */
    private var referenceNumber: MutableState<String> = mutableStateOf("")
    val showCallStatusProgressDialog = mutableStateOf(false)
    val callProgressStatus: MutableState<CallProgressStatus> =
        mutableStateOf(CallProgressStatus.NA)
    val countdownTimer = mutableIntStateOf(0)
    val isTimerRunning = mutableStateOf(false)
    /**
     * Holds the countdown coroutine so that onCleared can cancel it.
     */
    private var job: Job? = null

    fun onAppear(flowCommunicator: AppFlowViewModel, userState: UserState) {
        userState.showLoading(true)
        fetchActionScreenData(flowCommunicator)
        // The safe cast gives null when the step config is of another type; startTimer then does
        // nothing and the call type sent is null.
        config.value = flowCommunicator.appFlowStep.value?.config as? ActionUseCase.Config
    }

    private fun fetchActionScreenData(flowCommunicator: AppFlowViewModel) {
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.intermediate,
            ActionUseCase.InputType.FetchActionScreenData
        )
    }

    fun onSuccess(flowCommunicator: AppFlowViewModel) {
        flowCommunicator.intermediateInput?.invoke(
            StepStatus.success,
            ActionUseCase.Output(true)
        )
    }

    fun onResult(result: Any?, userState: UserState) {
        when (result) {
            is ActionUseCase.OutputType.ActionScreenData -> {
                // Hides the loading indicator that onAppear turned on.
                userState.showLoading(false)
                selectedReason.value = result.reasonName
                referenceNumber.value = result.referenceNumber
            }

            else -> {

            }
        }
    }

    fun makeBridgeCall() {
        viewModelScope.launch(Dispatchers.IO) {
            callProgressStatus.value = CallProgressStatus.STARTED
            showCallStatusProgressDialog.value = true
            // Runs before the reference number is checked, so the countdown starts even when the
            // call ends up FAILED.
            startTimer()
            // The reference number is passed as the phone number; a blank value skips the use case
            // and ends in FAILED.
            referenceNumber.value.takeIf { it.isNotBlank() }?.let { phoneNumber ->
                val input = BridgeCallUseCase.Input(phoneNumber, config.value?.callType)
                val result = bridgeCallUseCase(input)
                callProgressStatus.value =
                    if (result.isSuccess) CallProgressStatus.IN_PROGRESS else CallProgressStatus.FAILED
                showCallStatusProgressDialog.value = false
            } ?: run {
                callProgressStatus.value = CallProgressStatus.FAILED
                showCallStatusProgressDialog.value = false
            }
        }
    }

    private fun startTimer() {
        config.value?.let { config ->
            if (config.isActionTypeCallback()) {
                // With no delay configured the timer never starts and isTimerRunning stays false.
                val callbackRetryDelayMillis = config.callbackRetryDelayMillis ?: return@let
                isTimerRunning.value = true
                // Integer division truncates the delay, so 30500 ms gives 30 ticks, while 999 ms
                // gives 0 and the loop ends at once.
                countdownTimer.intValue = (callbackRetryDelayMillis / 1000).toInt()
                // Has no dispatcher of its own, so it runs in viewModelScope's context rather than
                // on the IO dispatcher used by the caller.
                job = viewModelScope.launch {
                    while (countdownTimer.intValue > 0) {
                        delay(1000)
                        countdownTimer.intValue -= 1 // Decrement the timer every second
                    }
                    isTimerRunning.value = false
                }
            }
        }
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }

    fun checkCallStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            showCallStatusProgressDialog.value = true
            // Clears the previous status so that an old result is not shown while the check runs.
            callProgressStatus.value = CallProgressStatus.NA
            // A blank reference hides the dialog and returns, leaving the status at NA.
            val referenceNumber = referenceNumber.value.takeIf { it.isNotBlank() } ?: run {
                showCallStatusProgressDialog.value = false
                return@launch
            }

            try {
                val response = verifyUndeliveredReasonUseCase(referenceNumber)
                // A failed result maps to NO_CALL and a true value maps to COMPLETED; false or
                // null means the call is still IN_PROGRESS.
                callProgressStatus.value = when {
                    !response.isSuccess -> CallProgressStatus.NO_CALL
                    response.getOrNull() == true -> CallProgressStatus.COMPLETED
                    else -> CallProgressStatus.IN_PROGRESS
                }
            } catch (e: Exception) {
                // A thrown exception is treated the same as a failed result.
                callProgressStatus.value = CallProgressStatus.NO_CALL
            } finally {
                // Runs on the success, failure and exception paths alike, so the dialog always
                // closes.
                showCallStatusProgressDialog.value = false
            }
        }
    }
}
