/*
 * Draws the OTP step for the kind given by otpType, reading all its display state from
 * OtpViewModel as Compose state. Each user action calls back into the view model along with the
 * flow communicator. On appearance it registers with the view model and forwards the flow's
 * transient results to it while the lifecycle owner stays the same. A back press, or a chosen skip
 * reason, goes straight to the communicator's intermediateInput.
 */
package io.garlafen.appflow_android.steps.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.CustomDialog
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.models.FirebaseAnalyticsEventLogger
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalFirebaseEventController
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

/** The OTP step (plain, consent-code or local OTP, and the 2FA kinds): enter, verify, resend or skip. */
@Composable
fun OtpScreen(
    otpType: OtpType,
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: OtpViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current,
    eventLogger: FirebaseAnalyticsEventLogger = LocalFirebaseEventController.current,
) {
    // Keyed on lifecycleOwner, so onAppear and the observer registration run again only when the
    // owner changes. onDispose removes every observer this owner has on transientResult, not only
    // the one added here. When transientResult is null, nothing is observed or removed.
    DisposableEffect(lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, otpType, userState, eventLogger)
        flowCommunicator.transientResult?.observe(lifecycleOwner) { result ->
            result?.let { viewModel.onIntermediateResponse(it, flowCommunicator) }
        }
        onDispose { flowCommunicator.transientResult?.removeObservers(lifecycleOwner) }
    }
    // The result is true when the config's validationType equals the value of some
    // OTPValidationType entry. In that case Next is enabled whatever isNextButtonEnable says, and
    // the separate Verify button is hidden. A null otpConfig gives null, which is not in the list.
    val validatedOnNext = viewModel.otpConfig?.validationType in OTPValidationType.entries.map { it.value }
    Scaffold(
        topBar = {
            StepTopAppBar(
                title = viewModel.title.value,
                onBackPress = { flowCommunicator.intermediateInput?.invoke(StepStatus.back, null) })
        },
        bottomBar = {
            StepActionButtons(
                isNextButtonEnable = viewModel.isNextButtonEnable.value || validatedOnNext,
                onPositiveButtonClick = { viewModel.onSuccessClick(flowCommunicator) },
                onSkipButtonClick = { viewModel.onSkipButtonClick(flowCommunicator) })
        },
        snackbarHost = { SnackbarHost(userState.snackBarHostState) },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(Padding.paddingMedium_16)) {
            Text(text = viewModel.contentTitle.value)
            Text(text = viewModel.contentDescription.value)
            // The field shows enteredOtp, which this callback does not set itself. Each edit is
            // first passed to validateOtp. otpInput, when present, receives the text split into
            // one-character strings, for example "4821" becomes ["4","8","2","1"].
            OutlinedTextField(
                value = viewModel.enteredOtp.value,
                onValueChange = { otp ->
                    viewModel.validateOtp(otp)
                    viewModel.otpInput?.value = otp.map { it.toString() }
                },
                label = { Text(viewModel.inputHintText.value.ifEmpty { StringResources.label_otp_screen }) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
            )
            if (!validatedOnNext) {
                TextButton(enabled = viewModel.isVerifyOtpEnable.value, onClick = { viewModel.verifyOtp(flowCommunicator) }) {
                    Text(StringResources.text_verify)
                }
            }
            // While the timer runs, the seconds left replace the resend button. Otherwise resend
            // appears for every type other than plain OTP. For plain OTP it appears only when
            // otpConfig exists and showResend is true.
            if (viewModel.isTimerRunning.value) {
                Text(text = "${viewModel.countdownTimer.intValue}s")
            } else if (otpType != OtpType.OTP || viewModel.otpConfig?.showResend == true) {
                TextButton(onClick = { viewModel.generateOtp(flowCommunicator, isFromInput = false) }) {
                    Text(viewModel.resendHintText.value.ifEmpty { StringResources.labelResendCode(viewModel.codeType.value) })
                }
            }
        }
    }
    // The skip popup is drawn outside the Scaffold as a dialog. Choosing a reason closes it and
    // reports success with a null first Output field, the reason's message and its identifier.
    if (viewModel.showSkipReasonPopup.value) {
        CustomDialog(onDismissRequest = { viewModel.showSkipReasonPopup.value = false }) {
            Column(modifier = Modifier.padding(Padding.paddingMedium_16)) {
                viewModel.mapToSelectionDataModel().forEach { reason ->
                    Text(text = reason.message, modifier = Modifier.fillMaxWidth().clickable {
                        viewModel.showSkipReasonPopup.value = false
                        flowCommunicator.intermediateInput?.invoke(
                            StepStatus.success, Otp2FaUseCase.Output(null, reason.message, reason.identifier))
                    }.padding(Padding.paddingSmall_8))
                }
            }
        }
    }
}
