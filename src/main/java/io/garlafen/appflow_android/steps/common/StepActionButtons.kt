/*
 * Draws the action area at the bottom of a flow step: a primary next control and, when the step
 * allows it, a secondary skip control. These appear as buttons in a row, or as two sliders when
 * the current step's action asks for slider mode. Labels, colors, the optional and conditional
 * flags, slider mode and the skip confirmation message are all read from the current step's action
 * in the AppFlowViewModel. Clicks go to caller callbacks when given; otherwise they report
 * StepStatus.success or StepStatus.skip through the view model's intermediateInput. A skip first
 * opens a confirmation dialog when the action has a non-blank confirmation message, and the
 * dialog's open flag is the only state kept across recompositions.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.em
import androidx.compose.ui.window.Dialog
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.ext.fromHex
import io.garlafen.common_ui_and_utils_android.ui.Slider

/**
 * Every default is computed from the step the communicator currently holds, so callers usually
 * pass only the callbacks. onResult is used only on the default next path, meaning when
 * onPositiveButtonClick is null.
 */
@Composable
fun StepActionButtons(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    positiveButtonText: String = primaryButtonText(flowCommunicator),
    positiveButtonBackgroundColor: Color = mainColor(),
    secondaryButtonText: String = secondaryButtonText(flowCommunicator),
    secondaryButtonBackgroundColor: Color = MaterialTheme.colorScheme.onTertiary,
    onPositiveButtonClick: (() -> Unit)? = null,
    onResult: (() -> Any)? = null,
    onSkipButtonClick: (() -> Unit)? = null,
    showSkipOnConditional: (() -> Boolean)? = null,
    isNextButtonEnable: Boolean = true
) {
    // Wrapped so that a click always runs the onResult lambda from the latest recomposition, not
    // the one captured when the button's callback was first built.
    val onResultState = rememberUpdatedState(onResult)

    // Skip is offered for optional steps, or for conditional steps when the caller allows it
    val showSkip = (isConditional(flowCommunicator) && showSkipOnConditional?.invoke() ?: false) || isOptional(flowCommunicator)

    // Remembered so the dialog stays open across recompositions; only the skip controls set it to
    // true, and the dialog's buttons or a dismiss set it back to false.
    val openSkipDialog = remember { mutableStateOf(false) }

    // The default color is read here, in composable scope, because the slider's onComplete lambda
    // cannot call the composable mainColor.
    val isSliderMode = flowCommunicator?.appFlowStep?.value?.action?.isSlider == true
    val defaultMainColor = mainColor()

    Box(
        modifier = Modifier
    ) {
        if (openSkipDialog.value) {
            // The dialog is shown only while the step still has a confirmation text; if that text
            // is null, nothing is drawn even though the flag is true.
            skipConfirmationText(flowCommunicator)?.let { conformationText ->
                SkipConfirmationDialog(
                    openDialog = openSkipDialog,
                    dialogText = conformationText,
                    onSkip = {
                        onSkipButtonClick?.invoke() ?: onSkipClick(flowCommunicator)
                    }
                )
            }
        }

        if (isSliderMode) {
            Column(modifier = Modifier.padding(Padding.paddingSmall_8).fillMaxWidth()) {
                Slider(
                    positiveButtonText.uppercase(),
                    modifier = Modifier
                        .testTag("SignatureSkip")
                        .padding(
                            start = Padding.paddingSmall_4,
                            end = Padding.paddingSmall_4,
                            bottom = Padding.paddingSmall_4
                        ),
                    sliderColor = positiveButtonBackgroundColor,
                    isDisabled = !isNextButtonEnable,
                    onComplete = {
                        if (isNextButtonEnable) {
                            // invoke returns Unit, which is never null, so the elvis falls back to
                            // onNextClick only when no onPositiveButtonClick was passed.
                            onPositiveButtonClick?.invoke() ?: onNextClick(flowCommunicator, onResultState)
                        }
                    }
                )
                // For example, an optional step shows skip whatever showSkipOnConditional returns,
                // and a conditional step shows it only when that lambda exists and returns true.
                if (showSkip) {
                    Spacer(Modifier.height(Padding.paddingSmall_4))
                    Slider(
                        secondaryButtonText.uppercase(),
                        modifier = Modifier
                            .testTag("SignatureNext")
                            .padding(
                                start = Padding.paddingSmall_4,
                                end = Padding.paddingSmall_4,
                                bottom = Padding.paddingSmall_4
                            ),
                        sliderColor = defaultMainColor,
                        isSecondary = true,
                        onComplete = {
                            if (askSkipConfirmation(flowCommunicator)) {
                                openSkipDialog.value = true
                            } else {
                                onSkipButtonClick?.invoke() ?: onSkipClick(flowCommunicator)
                            }
                        }
                    )
                }
            }
        } else {
            Row(
                Modifier
                    .background(Color.White)
                    .fillMaxWidth()
            ) {
                // Each button has weight 1f, so a shown skip button and the next button split the
                // row in half, and with no skip the next button takes the whole row.
                if (showSkip) {
                    StepSecondaryButton(
                        modifier = Modifier.weight(1f),
                        text = secondaryButtonText,
                        backgroundColor = secondaryButtonBackgroundColor,
                        onClick = {
                            if (askSkipConfirmation(flowCommunicator)) {
                                openSkipDialog.value = true
                            } else {
                                onSkipButtonClick?.invoke() ?: onSkipClick(flowCommunicator)
                            }
                        })
                }
                StepPrimaryButton(
                    modifier = Modifier.weight(1f),
                    isNextButtonEnable = isNextButtonEnable,
                    text = positiveButtonText,
                    backgroundColor = positiveButtonBackgroundColor
                ) {
                    // Checked again even though the button already receives enabled, so a click
                    // can never advance the step while it is disabled.
                    if (isNextButtonEnable) {
                        onPositiveButtonClick?.invoke() ?: onNextClick(flowCommunicator, onResultState)
                    }
                }
            }
        }
    }
}

/**
 * A whitespace-only message counts as no message, so such a step skips without asking.
 */
private fun askSkipConfirmation(model: AppFlowViewModel): Boolean =
    skipConfirmationText(model).isNullOrBlank().not()

private fun skipConfirmationText(model: AppFlowViewModel) =
    model.appFlowStep.value?.action?.skipConfirmationMessage

@Composable
private fun SkipConfirmationDialog(
    openDialog: MutableState<Boolean>,
    dialogText: String,
    onSkip: () -> Unit
) {
    // Tapping outside or pressing back only closes the dialog and never runs onSkip.
    Dialog(onDismissRequest = { openDialog.value = false }) {
        Surface(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.large
        ) {
            SkipConfirmationDialogContent(
                openDialog = openDialog,
                dialogText = dialogText,
                onSkip = onSkip
            )
        }
    }
}

/** The skip question with its two answers: cancel closes the dialog, skip also runs onSkip. */
@Composable
private fun SkipConfirmationDialogContent(
    openDialog: MutableState<Boolean>,
    dialogText: String,
    onSkip: () -> Unit
) {
    Column(modifier = Modifier.padding(Padding.paddingMedium_16)) {
        Text(text = dialogText)
        Spacer(Modifier.height(Padding.paddingMedium_16))
        Row {
            Button(onClick = { openDialog.value = false }, modifier = Modifier.weight(1f)) { Text(StringResources.cancel) }
            Spacer(Modifier.padding(Padding.paddingSmall_4))
            // The flag is cleared before onSkip runs, so the dialog is already closing when the
            // skip is reported.
            Button(onClick = { openDialog.value = false; onSkip() }, modifier = Modifier.weight(1f)) { Text(StringResources.skip) }
        }
    }
}


/**
 * Drawn as the inverse of the primary button: a theme-colored fill (onTertiary by default) with
 * the step's main color used for both the text and the border.
 */
@Composable
fun StepSecondaryButton(
    modifier: Modifier,
    flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current,
    text: String = secondaryButtonText(flowCommunicator),
    backgroundColor: Color = MaterialTheme.colorScheme.onTertiary,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(
                start = Padding.paddingSmall_4,
                end = Padding.paddingSmall_4
            ),
        shape = RoundedCornerShape(Padding.paddingSmall_8),
        colors = ButtonDefaults.buttonColors(
            backgroundColor,
            disabledContainerColor = Color.Gray
        ),
        border = BorderStroke(Border.borderWidth_0_1, mainColor())
    ) {
        Text(
            text.uppercase(),
            color = mainColor(),
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 1.2.em
                )
            )
        )
    }
}

@Composable
fun StepPrimaryButton(
    modifier: Modifier,
    isNextButtonEnable: Boolean = true,
    flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current,
    text: String = primaryButtonText(flowCommunicator),
    backgroundColor: Color = mainColor(),
    onClick: () -> Unit,
) {
    // The label is uppercased for display only; callers pass it in normal case.
    val positiveButtonText = text.uppercase()
    val mainColor = backgroundColor
    Button(
        onClick = onClick,
        modifier = modifier
            .testTag("SignatureNext")
            .padding(
                start = Padding.paddingSmall_4,
                end = Padding.paddingSmall_4
            ),
        enabled = isNextButtonEnable,
        shape = RoundedCornerShape(Padding.paddingSmall_8),
        colors = ButtonDefaults.buttonColors(
            mainColor,
            disabledContainerColor = Color.Gray
        ),
        border = BorderStroke(Border.borderWidth_0_1, mainColor)
    ) {
        // The text color is fixed to onTertiary whatever backgroundColor is passed, so a custom
        // light background can lower the contrast.
        Text(
            positiveButtonText,
            color = MaterialTheme.colorScheme.onTertiary,
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 1.2.em
                )
            )
        )
    }
}

/**
 * Uses the action's mainColor string through Color.fromHex when one is present, and otherwise
 * falls back to the theme's tertiary color.
 */
@Composable
fun mainColor(model: AppFlowViewModel = LocalFlowCommunicator.current): Color =
    model.appFlowStep.value?.action?.mainColor?.let { Color.fromHex(it) } ?: MaterialTheme.colorScheme.tertiary

private fun onSkipClick(flowCommunicator: AppFlowViewModel?) {
    // The null second argument means a skip sends no result payload; with a null communicator, or
    // no intermediateInput, the call does nothing.
    flowCommunicator?.intermediateInput?.invoke(StepStatus.skip, null)
}

private fun onNextClick(
    flowCommunicator: AppFlowViewModel?,
    onResultState: State<(() -> Any)?>,
) {
    // The result is computed only at click time. If no onResult was given, null is sent alongside
    // StepStatus.success.
    flowCommunicator?.intermediateInput?.invoke(
        StepStatus.success,
        onResultState.value?.invoke()
    )
}

/**
 * Passes the action's labelPositive to StringResources.StringResources and falls back to
 * StringResources.next when that call gives null.
 */
@Composable
fun primaryButtonText(model: AppFlowViewModel?) =
    StringResources.StringResources(model?.appFlowStep?.value?.action?.labelPositive)
        ?: StringResources.next

@Composable
fun secondaryButtonText(model: AppFlowViewModel?) =
    StringResources.StringResources(model?.appFlowStep?.value?.action?.labelSkip)
        ?: StringResources.skip


/**
 * Also false when there is no communicator, step or action, so a missing step counts as neither
 * conditional nor optional and hides skip.
 */
fun isConditional(flowCommunicator: AppFlowViewModel?) =
    flowCommunicator?.appFlowStep?.value?.action?.isConditional == true

fun isOptional(flowCommunicator: AppFlowViewModel?) =
    flowCommunicator?.appFlowStep?.value?.action?.isOptional == true
