/*
 * Holds the Compose state for an OTP step of an app flow and turns user actions into inputs for
 * the flow's AppFlowViewModel. onAppear must run first, because it sets type, userState and
 * eventLogger, reads the title, code length and config from the current step, and starts the
 * resend freeze timer. Actions from verifyOtp, generateOtp, onSuccessClick and onSkipButtonClick
 * go to intermediateInput as a StepStatus plus an action object. Replies come back through
 * onIntermediateResponse, which dispatches on the reply's type and then on the OtpType. The
 * attempt counters, the timer state and the otpInput digit list are shared between the checks and
 * the reply handling.
 */
package io.garlafen.appflow_android.steps.otp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpVerificationUseCase
import io.garlafen.appflow.interactor.steps.otp.SmsSkipReason
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.steps.common.SelectionData
import io.garlafen.common_ui_and_utils_android.models.FirebaseAnalyticsEventLogger
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.interactor.model.TaskModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.concurrent.TimeUnit

class OtpViewModel : ViewModel() {

    /**
     * Filled asynchronously in onAppear, so it may be unset for a while; onSuccessClick checks
     * isInitialized first, but getTaskPhoneNumber reads it directly, and lateinit access throws if
     * it is not yet set.
     */
    lateinit var taskModel: TaskModel
    lateinit var eventLogger: FirebaseAnalyticsEventLogger

    val isNextButtonEnable = mutableStateOf(false)
    val isVerifyOtpEnable: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Stays null until onAppear handles OtpType.OTP; holds one string per digit box, and the boxes
     * are joined into the code for consent and local checks.
     */
    var otpInput: MutableState<List<String>>? = null
    var otpConfig: OtpUseCase.Config? = null
    val alternatePhoneNumber = mutableStateOf("")
    val showRetryDialog = mutableStateOf(false)
    val showAlternatePhoneNumberPopup = mutableStateOf(false)
    val showSkipReasonPopup = mutableStateOf(false)
    /**
     * The code sent by verifyOtp, the default success output and the 2FA outputs; it is set by
     * validateOtp or by a reply Output that carries an otp.
     */
    val enteredOtp = mutableStateOf("")
    var type: MutableState<OtpType> = mutableStateOf(OtpType.OTP)
    val title = mutableStateOf("")
    val contentTitle = mutableStateOf("")
    val contentDescription = mutableStateOf("")
    val showAlternatePhoneNumber = mutableStateOf(false)
    val maxRetry = mutableStateOf(0)
    val skipReasonsList: MutableState<List<SmsSkipReason>> = mutableStateOf(arrayListOf())
    val skipRegexList: MutableState<List<String>> = mutableStateOf(arrayListOf())
    /**
     * Set at the end of onAppear: "NDC" only for OTP_2FA_NDC, "Smile" for every other type.
     */
    var codeType: MutableState<String> = mutableStateOf("Smile")
    val inputHintText = mutableStateOf("")
    val resendHintText = mutableStateOf("")
    /**
     * The consent path increments this on each verification reply, while the local path increments
     * it only on a mismatch.
     */
    val otpAttempts = mutableStateOf(0)

    val countdownTimer = mutableIntStateOf(0)
    val isTimerRunning = mutableStateOf(false)
    /**
     * Turns true once the freeze countdown reaches zero and is never reset to false here.
     */
    val showResendOtpButton = mutableStateOf(false)

    /**
     * Starts at Integer.MAX_VALUE so resends are unlimited until the config gives
     * maxResendAttempts; it is lowered only on a successful ResendOtp reply, and generateOtp
     * blocks at zero or below when showResend is true.
     */
    private val resendAttemptsLeft = mutableIntStateOf(Integer.MAX_VALUE)

    lateinit var userState: UserState

    /**
     * Caps only the length accepted by validateOtp; the number of digit boxes comes from the
     * step's otpLength.
     */
    private val maximumLengthOtp = 4

    /**
     * Must be called before any other method, since userState and eventLogger are lateinit and are
     * used by all the others.
     */
    fun onAppear(flowCommunicator: AppFlowViewModel, otpType: OtpType, userState: UserState, eventLogger: FirebaseAnalyticsEventLogger) {
        this.type.value = otpType
        this.userState = userState
        this.eventLogger = eventLogger

        (flowCommunicator.appFlowStep.value?.ui as? OtpUseCase.Ui)?.let { ui ->
            flowCommunicator.showBackButton.value = ui.hideBackButtonByConfig != true
        }

        // Runs in viewModelScope so onAppear does not wait for the model; if getTaskModel gives
        // null, taskModel stays unset.
        viewModelScope.launch {
            flowCommunicator.getTaskModel()?.let { model ->
                taskModel = model
            }
        }
        when (type.value) {
            OtpType.OTP -> {
                // The ui block sets the texts and sizes otpInput from the ui otpLength; a missing
                // length gives an empty list.
                if (flowCommunicator.appFlowStep.value?.ui is OtpUseCase.Ui){
                    (flowCommunicator.appFlowStep.value?.ui as? OtpUseCase.Ui)?.let { otp ->
                        this.title.value = otp.title.orEmpty()
                        this.contentTitle.value = otp.contentTitle.orEmpty()
                        this.contentDescription.value = otp.contentDescription.orEmpty()
                        otpInput = mutableStateOf<List<String>>(MutableList(otp.otpLength ?: 0) { "" })
                    }
                }

                // Runs after the ui block and replaces otpInput, so when both carry otpLength the
                // config value decides the box count.
                if (flowCommunicator.appFlowStep.value?.config is OtpUseCase.Config){
                    otpConfig = flowCommunicator.appFlowStep.value?.config as OtpUseCase.Config

                    resendAttemptsLeft.intValue = otpConfig?.maxResendAttempts ?: Integer.MAX_VALUE

                    // The freeze timer starts only when showResend is exactly true; a null value
                    // leaves resend unfrozen.
                    if (otpConfig?.showResend == true) startFreezeTimer()

                    otpInput = mutableStateOf<List<String>>(MutableList(otpConfig?.otpLength ?: 0) { "" })
                }

            }

            // Both 2FA types share this branch: it sets only the title and config-derived fields,
            // and otpInput and otpConfig stay null.
            OtpType.OTP_2FA_SCD, OtpType.OTP_2FA_NDC -> {
                userState.showSnackBar("Otp send on register phone number")
                if (flowCommunicator.appFlowStep.value?.ui is Otp2FaUseCase.Ui){
                    (flowCommunicator.appFlowStep.value?.ui as? Otp2FaUseCase.Ui)?.let { otp ->
                        this.title.value = otp.title ?: "OTP 2FA"
                    }
                }
                // showAlternatePhoneNumber is a string compared to "true", so any other value
                // hides the alternate number.
                if (flowCommunicator.appFlowStep.value?.config is Otp2FaUseCase.Config){
                    (flowCommunicator.appFlowStep.value?.config as? Otp2FaUseCase.Config)?.let { config ->
                        showAlternatePhoneNumber.value = config.showAlternatePhoneNumber == "true"
                        skipReasonsList.value = config.skipReasonsList
                        skipRegexList.value = config.skipRegexList
                        inputHintText.value = config.inputHintText.orEmpty()
                        resendHintText.value = config.resendHintText.orEmpty()
                    }
                }
            }

        }
        codeType.value = if (type.value == OtpType.OTP_2FA_NDC) "NDC" else "Smile"
    }

    /**
     * Returns null when the task has no location or no phone; taskModel must already be loaded.
     */
    fun getTaskPhoneNumber() = taskModel.location?.phone

    /**
     * An empty enteredOtp does nothing; otherwise loading is shown and is hidden again only when
     * onIntermediateResponse handles the reply.
     */
    fun verifyOtp(flowCommunicator: AppFlowViewModel?) {
        when (type.value) {
            OtpType.OTP -> {
                if (enteredOtp.value.isNotEmpty()) {
                    userState.showLoading(true)
                    flowCommunicator?.intermediateInput?.invoke(
                        StepStatus.intermediate,
                        OtpUseCase.Action.Verify(enteredOtp.value)
                    )
                }
            }

            OtpType.OTP_2FA_SCD, OtpType.OTP_2FA_NDC -> {
                if (enteredOtp.value.isNotEmpty()) {
                    userState.showLoading(true)
                    flowCommunicator?.intermediateInput?.invoke(
                        StepStatus.intermediate,
                        Otp2FaUseCase.IntermediateInput(
                            type = Otp2FaUseCase.IntermediateInputType.VerifyOtp(
                                otp = enteredOtp.value
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * A length from 1 to 4 is stored and enables Verify, e.g. "123"; an empty string or "12345"
     * shows a snackbar, disables Verify and keeps the earlier enteredOtp.
     */
    fun validateOtp(newOtp: String) {
        if (newOtp.length in 1..maximumLengthOtp) {
            enteredOtp.value = newOtp
            isVerifyOtpEnable.value = true
        } else {
            userState.showSnackBar("Invalid OTP")
            isVerifyOtpEnable.value = false
        }
    }

    /**
     * Loading is hidden before and after the dispatch, so every branch ends with it hidden.
     * Specific output types are matched before the final else, which routes anything else by
     * OtpType.
     */
    fun onIntermediateResponse(
        response: Any,
        flowCommunicator: AppFlowViewModel
    ) {
        userState.showLoading(false)
        when (response) {

            is ErrorData -> {
                userState.showLoading(false)
                userState.showError(response)
            }

            is Otp2FaUseCase.Output -> response.otp?.let {
                enteredOtp.value = it
                isNextButtonEnable.value = true
            }

            is OtpUseCase.Output  -> response.otp?.let {
                enteredOtp.value = it
                isNextButtonEnable.value = true
            }

            is OtpVerificationUseCase.Output  -> if (!response.isValidOtp) userState.showSnackBar("Incorrect OTP")

            is OtpUseCase.IntermediateOutput -> {
                // The attempt is counted before the limit check, e.g. with maxRetry 3 the third
                // failed reply gives 3 >= 3 and ends the step. Without a config or maxRetry it
                // returns after counting, with no event, output or snackbar.
                when (response) {
                    is OtpUseCase.IntermediateOutput.ConsentCodeVerification  -> {
                        otpAttempts.value += 1
                        // Read before the failure branch clears the boxes; on success it becomes
                        // the code in the Output.
                        val currentOtp = otpInput?.value?.joinToString("")
                        maxRetry.value = otpConfig?.maxRetry ?: return

                        val isMaxRetryExceeded = otpAttempts.value >= maxRetry.value

                        val bundle = bundleOf(
                            "is_success" to response.isSuccess,
                            "max_retry_exceeded" to isMaxRetryExceeded
                        ).apply {
                            // The config is copied with otp set to null before serialising, so the
                            // expected code is not written into the analytics bundle.
                            otpConfig?.let { config ->
                                putString("otp_config", Json.encodeToString(OtpUseCase.Config.serializer(), config.copy(otp = null)))
                            }
                        }

                        eventLogger.logOtpEvent(
                            value = null,
                            attempt = otpAttempts.value,
                            totalAttempts = maxRetry.value,
                            isSuccess = response.isSuccess ?: false,
                            bundle = bundle
                        )

                        println("rtk : ${otpAttempts}")

                        userState.showLoading(false)

                        // A null isSuccess counts as a failure here, the same as false in the
                        // logged event.
                        if (response.isSuccess == true) {
                            flowCommunicator.intermediateInput?.invoke(StepStatus.success, OtpUseCase.Output(true, currentOtp))
                        } else {
                            userState.showSnackBar(response.error ?: "Invalid Input")
                            clearOtp()
                            // Runs after clearOtp, so the boxes are already empty when the failure
                            // action is sent.
                            if (isMaxRetryExceeded) {
                                println("rtk : $otpAttempts sending fail")
                                onMaxRetryExceeded(flowCommunicator)
                            }
                        }
                    }
                    is OtpUseCase.IntermediateOutput.ResendOtp -> {
                        userState.showLoading(false)

                        // A successful resend restarts the freeze and uses one attempt; a failed
                        // one resets the running flag that generateOtp set, without starting a
                        // countdown.
                        if (response.isResent) {
                            startFreezeTimer()
                            resendAttemptsLeft.intValue -= 1
                            userState.showToast(response.message)
                        }else{
                            isTimerRunning.value = false
                            userState.showSnackBar(response.message)
                        }

                    }
                }
            }
            else -> {
                // For OTP, an Action echoed back goes to onIntermediateResponseOtp, and any other
                // value is shown as an error using errorData when it is a UseCaseResult, else
                // null. For the 2FA types, only IntermediateOutput is handled.
                when (type.value) {
                    OtpType.OTP -> {

                        if (response is OtpUseCase.Action)
                            onIntermediateResponseOtp(response)
                        else
                            userState.showError(
                                (response as? UseCaseResult<*>)?.errorData
                            )
                    }

                    OtpType.OTP_2FA_SCD, OtpType.OTP_2FA_NDC -> {
                        if (response is Otp2FaUseCase.IntermediateOutput) {
                            onIntermediateResponse2FA(response)
                        }
                    }

                }
            }
        }
        userState.showLoading(false)
    }

    /**
     * Branches on the input type echoed in the output: a successful ResendOtp closes the retry
     * dialog, a successful VerifyOtp enables Next, and a successful ShowSkipReasons opens the
     * reason popup.
     */
    private fun onIntermediateResponse2FA(it: Any) {
        when (val intermediateOutput = it as Otp2FaUseCase.IntermediateOutput) {
            else -> when (intermediateOutput.type) {
                is Otp2FaUseCase.IntermediateInputType.ResendOtp -> {
                    userState.showLoading(false)
                    if (intermediateOutput.isSuccess) {
                        showRetryDialog.value = false
                    } else {
                        userState.showError(intermediateOutput.error)
                    }
                }

                is Otp2FaUseCase.IntermediateInputType.VerifyOtp -> {
                    userState.showLoading(false)
                    if (intermediateOutput.isSuccess) {
                        isNextButtonEnable.value = true
                    } else {
                        userState.showSnackBar("Invalid OTP")
                    }
                }

                is Otp2FaUseCase.IntermediateInputType.ShowSkipReasons -> {
                    userState.showLoading(false)
                    if (intermediateOutput.isSuccess) {
                        showSkipReasonPopup.value = true
                    } else {
                        userState.showSnackBar("No reason found")
                    }
                }

                else -> userState.showLoading(false)
            }
        }
    }

    /**
     * Only an echoed Verify changes state, by enabling Next; every action hides loading.
     */
    private fun onIntermediateResponseOtp(it: Any) {
        println("devlog: otp: onIntermediateResponseOtp: $it")
        when (it as OtpUseCase.Action) {
            is OtpUseCase.Action.Resend -> userState.showLoading(false)
            is OtpUseCase.Action.Verify -> {
                userState.showLoading(false)
                isNextButtonEnable.value = true
            }
            else -> userState.showLoading(false)
        }
    }

    /**
     * Maps each skip reason's id to identifier and its name to message for the selection list.
     */
    fun mapToSelectionDataModel(): List<SelectionData> = skipReasonsList.value.map { value ->
        SelectionData(
            identifier = value.id,
            message = value.name
        )
    }

    /**
     * OTP skips with an empty Output. 2FA opens the reason popup only when both the regex and
     * reason lists are non-empty; otherwise it completes the step with an all-null Output.
     */
    fun onSkipButtonClick(flowCommunicator: AppFlowViewModel?) {
        when (type.value) {
            OtpType.OTP -> flowCommunicator?.intermediateInput?.invoke(StepStatus.skip, OtpUseCase.Output(false, null))
            OtpType.OTP_2FA_SCD, OtpType.OTP_2FA_NDC -> {
                if (skipRegexList.value.isNotEmpty() && skipReasonsList.value.isNotEmpty()){
                    showSkipReasonPopup.value = true
                } else flowCommunicator?.intermediateInput?.invoke(StepStatus.success, Otp2FaUseCase.Output(null, null ,null))
            }
        }
    }

    /**
     * The error is cleared first. The limit check needs otpConfig, so the 2FA types, which never
     * set it, always proceed. isTimerRunning is set before any reply, and a 2FA resend carries the
     * alternate number and isFromInput.
     */
    fun generateOtp(flowCommunicator: AppFlowViewModel?, isFromInput: Boolean, limitReachedMessage: String? = null) {
        userState.showError(null)
        otpConfig?.let {
            if (it.showResend == true && resendAttemptsLeft.intValue <= 0) {
                userState.showSnackBar(limitReachedMessage ?: "You have reached the maximum limit of OTP resend attempts")
                return
            }
        }
        userState.showLoading(true)
        isTimerRunning.value = true
        val action: Any = when (type.value) {
            OtpType.OTP -> OtpUseCase.Action.Resend
            else -> {
                Otp2FaUseCase.IntermediateInput(
                    type = Otp2FaUseCase.IntermediateInputType.ResendOtp(
                        phoneNumber = alternatePhoneNumber.value,
                        isFromInput = isFromInput
                    )
                )
            }
        }

        flowCommunicator?.intermediateInput?.invoke(
            StepStatus.intermediate, action
        )
    }
    /**
     * The seconds come from otpResendFreezeMillis and toSeconds truncates, e.g. 30500 ms gives 30;
     * with no config, 20000 ms gives 20. The loop removes one second per second until zero, then
     * clears the running flag and shows the resend button.
     */
    private fun startFreezeTimer() {
        countdownTimer.intValue = TimeUnit.MILLISECONDS.toSeconds(otpConfig?.otpResendFreezeMillis ?: 20000).toInt()
        isTimerRunning.value = true

        viewModelScope.launch(Dispatchers.IO) {
            while (countdownTimer.intValue > 0) {
                delay(1000)
                countdownTimer.intValue -= 1
            }
            isTimerRunning.value = false
            showResendOtpButton.value = true
        }

    }
    /**
     * For OTP, validationType chooses consent-code, local or direct completion; the 2FA types
     * always complete with enteredOtp.
     */
    fun onSuccessClick(flowCommunicator: AppFlowViewModel?){
        when (type.value) {
            OtpType.OTP -> {
                if (otpConfig?.validationType == OTPValidationType.ConsentCode.value) {
                    userState.showLoading(true)
                    val enteredCode = otpInput?.value?.joinToString("")

                    // isNullOrBlank also covers a null otpInput, and the joined length must equal
                    // otpLength exactly, e.g. five filled boxes out of six give five characters
                    // and fail.
                    if (enteredCode.isNullOrBlank() || enteredCode.length != otpConfig?.otpLength) {
                        userState.showLoading(false)
                        userState.showSnackBar("Please enter a valid input")

                        return
                    }

                    if (!::taskModel.isInitialized) {
                        userState.showLoading(false)
                        userState.showSnackBar("Please try again")

                        return
                    }

                    println("devlog: otp: taskModel.reference_number: ${taskModel.reference_number}")

                    // The result comes back as a ConsentCodeVerification reply, where attempts are
                    // counted and the step ends.
                    flowCommunicator?.intermediateInput?.invoke(
                        StepStatus.intermediate,
                        OtpUseCase.Action.VerifyConsentCode(
                            referenceNumber = taskModel.reference_number,
                            otp = enteredCode
                        )
                    )
                } else if (otpConfig?.validationType == OTPValidationType.Local.value) {
                    // Checks the code on the device against otpConfig.otp instead of asking the
                    // flow.
                    userState.showLoading(true)
                    val enteredCode = otpInput?.value?.joinToString("")

                    if (enteredCode.isNullOrBlank() || enteredCode.length != otpConfig?.otpLength) {
                        userState.showLoading(false)
                        userState.showSnackBar("Please enter a valid input")

                        return
                    }

                    // The elvis operator binds tighter than ==, so a config with no otp returns
                    // here and sends no result.
                    val isSuccess = enteredCode == otpConfig?.otp ?: return
                    maxRetry.value = otpConfig?.maxRetry ?: 0

                    // Counts the current attempt before the increment, e.g. maxRetry 3 with two
                    // earlier failures gives 2 + 1 >= 3; maxRetry 0 or missing never exceeds.
                    val isMaxRetryExceeded = (maxRetry.value > 0) && (otpAttempts.value + 1 >= maxRetry.value)

                    val bundle = bundleOf(
                        "is_success" to isSuccess,
                        "max_retry_exceeded" to isMaxRetryExceeded
                    ).apply {
                        otpConfig?.let { config ->
                            putString("otp_config", Json.encodeToString(OtpUseCase.Config.serializer(), config.copy(otp = null)))
                        }
                    }

                    eventLogger.logOtpEvent(
                        value = null,
                        attempt = otpAttempts.value + 1,
                        totalAttempts = maxRetry.value,
                        isSuccess = isSuccess,
                        bundle = bundle
                    )

                    if (!isSuccess) {
                        userState.showLoading(false)
                        userState.showSnackBar("Invalid OTP")

                        clearOtp()

                        otpAttempts.value += 1
                        if (isMaxRetryExceeded) {
                            onMaxRetryExceeded(flowCommunicator)
                        }

                        return
                    }

                    // A match is reported as an intermediate action rather than a success, leaving
                    // the flow to finish the step.
                    flowCommunicator?.intermediateInput?.invoke(
                        StepStatus.intermediate,
                        OtpUseCase.Action.LocalVerificationSuccess(enteredCode)
                    )
                } else {
                    // Any other validationType completes the step at once with enteredOtp and no
                    // check here.
                    userState.showLoading(true)
                    flowCommunicator?.intermediateInput?.invoke(
                        StepStatus.success,
                        OtpUseCase.Output(
                            true,
                            enteredOtp.value
                        )
                    )
                }
            }

            OtpType.OTP_2FA_SCD, OtpType.OTP_2FA_NDC -> flowCommunicator?.intermediateInput?.invoke(StepStatus.success, Otp2FaUseCase.Output(enteredOtp.value, null, null))
        }
    }

    /**
     * Keeps the box count but blanks each entry, assigning a new list so the state holder sees the
     * change.
     */
    private fun clearOtp() {
        val clearedOtpInput = otpInput?.value?.map { "" }
        clearedOtpInput?.let {
            this.otpInput?.value = it
        }
    }

    /**
     * Shows the failure message, waits one second, then sends LocalVerificationFailure with
     * enteredOtp. This runs in viewModelScope, so it is dropped if the ViewModel is cleared during
     * the wait.
     */
    private fun onMaxRetryExceeded(flowCommunicator: AppFlowViewModel?) {
        viewModelScope.launch {
            userState.showSnackBar("OTP Verification failed")
            delay(1000)
            flowCommunicator?.intermediateInput?.invoke(
                StepStatus.intermediate,
                OtpUseCase.Action.LocalVerificationFailure(enteredOtp.value)
            )
        }
    }
}
