/*
 * Renders one quality-check question step in Compose: a piece header, optional reference images,
 * the question with a radio, checkbox or free-text answer, an optional photo-capture button and
 * thumbnails of captured photos. The composables obtain their CheckListViewModel through
 * getViewModelOfMyChoice, which keys the Koin view model by the current flow step, so every call
 * for the same step shares one state. QcCheckListScreen starts the step with onAppear and
 * subscribes to the flow's transient results when it enters composition, and unsubscribes when it
 * leaves. User actions go back to the flow through intermediateInput with StepStatus back, skip or
 * intermediate, the last two carrying the view model's onResult payload.
 */
package io.garlafen.appflow_android.steps.qcChecklist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.ApiAlertDialog
import io.garlafen.appflow_android.steps.common.IconText
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.primaryButtonText
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.ButtonColor
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.TextColor
import io.garlafen.appflow_android.theme.checkBoxColor
import io.garlafen.appflow_android.theme.outlineColors
import io.garlafen.appflow_android.theme.radioButtonColor
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import io.garlafen.common_ui_and_utils_android.ui.ActionButton
import io.garlafen.common_ui_and_utils_android.ui.SimpleImageDialog
import io.garlafen.common_ui_and_utils_android.ui.Size
import io.garlafen.mobileapp.MR
import org.koin.androidx.compose.koinViewModel

/**
 * Resolves the CheckListViewModel for the step the flow currently shows, so any composable can
 * fetch the same instance without it being passed down.
 */
@Composable
fun getViewModelOfMyChoice(model: AppFlowViewModel = LocalFlowCommunicator.current): CheckListViewModel {
    // The key is the step's value as text; with no current step, the safe call yields null and
    // toString turns it into "null", so that case still gets one keyed instance.
    val stepValue =
        (model.appFlowStep.value as AppFlowStep?)?.value.toString()
    // koinViewModel returns the instance already stored under this key in the current
    // ViewModelStoreOwner, or creates one, so each step gets its own view model and repeat calls
    // within a step share it.
    return koinViewModel(
        key = stepValue
    )
}

/**
 * Entry composable for the step. The view model default is resolved from the same flowCommunicator
 * that is passed to the effect and the action handlers.
 */
@Composable
fun QcCheckListScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current,
    viewModel: CheckListViewModel = getViewModelOfMyChoice(flowCommunicator),
    actionId: String,
) {

    // Keyed on actionId, so this block runs when the screen first composes and again whenever
    // actionId changes; the previous run's onDispose runs first and removes its observer.
    DisposableEffect(actionId) {
        // isLast falls back to false when the flow has no current step.
        viewModel.onAppear(
            userState = userState,
            flowCommunicator = flowCommunicator,
            isLast = (flowCommunicator.appFlowStep.value as AppFlowStep?)?.isLastStep ?: false
        )
        // Results the flow pushes while this step is open go to onIntermediateResponse; the
        // observer is bound to lifecycleOwner, so it also stops receiving while that owner is
        // inactive.
        flowCommunicator.transientResult?.observe(lifecycleOwner) { result ->
            viewModel.onIntermediateResponse(result, flowCommunicator)
        }
        // Runs when the screen leaves composition or actionId changes, so a later screen does not
        // keep receiving results on this view model.
        onDispose {
            disposeFlow(
                flowCommunicator,
                lifecycleOwner
            )
        }
    }

    // The bottom bar's enabled state is read from isNextButtonEnabled on each recomposition, so it
    // follows the view model's answer state.
    Scaffold(topBar = {
        AppBar()
    }, bottomBar = {
        StepActionButtons(
            onSkipButtonClick = { backAction(viewModel, flowCommunicator, userState) },
            onPositiveButtonClick = { nextAction(flowCommunicator, viewModel) },
            isNextButtonEnable = viewModel.isNextButtonEnabled()
        )
    }, snackbarHost = {
        SnackbarHost(hostState = userState.snackBarHostState)
    }) { innerPadding ->
        CheckListParent(modifier = Modifier.padding(innerPadding))
    }
}

/**
 * Top bar for the step; flowCommunicator is nullable here, and every use of it is a safe call.
 */
@Composable
internal fun AppBar(
    flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current,
    viewModel: CheckListViewModel = getViewModelOfMyChoice(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {

    // The title is the step's screenTitle only when the step's ui is a QuestionUseCase.UI; any
    // other ui, or no step, gives a null title.
    StepTopAppBar(
        title = flowCommunicator?.let { fModel ->
            (fModel.appFlowStep.value as AppFlowStep?)?.ui as? QuestionUseCase.UI
        }?.screenTitle,
        onScannerIconClick = { viewModel.onScannerClick(flowCommunicator) },
        onBackPress = {
            flowCommunicator?.transientResult?.removeObservers(lifecycleOwner)
            flowCommunicator?.intermediateInput?.invoke(StepStatus.back, null)
        },
    )
}

/**
 * Lays out the step body and hosts its two dialogs, both driven by view model state so they
 * reappear on recomposition until the view model clears them.
 */
@Composable
fun CheckListParent(
    modifier: Modifier = Modifier,
    viewModel: CheckListViewModel = getViewModelOfMyChoice(),
    flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current
) {

    // A non-empty imageModalState holds the URL or path of the image to enlarge.
    if (viewModel.imageModalState.value.isNotEmpty()) {
        // Dismissing calls onImageDialogDismiss, which the dialog depends on to change the state
        // that keeps it open.
        SimpleImageDialog(imageUrlToRender = viewModel.imageModalState.value, onDismissRequest = { viewModel.onImageDialogDismiss() } )
    }

    // The state is cast to a nullable StatusModelData, so a null state or a false isVisible both
    // keep the dialog hidden.
    if (((viewModel.statusModalState.value as StatusModelData?)?.isVisible) == true) {
        // Success is a case-insensitive match on "success": "SUCCESS" shows the success form,
        // while null or any other text shows the failure form. The retry button appears only when
        // shouldRetry is true.
        ApiAlertDialog(
            isSuccess = ((viewModel.statusModalState.value as StatusModelData?)?.status)?.equals(
                "success",
                ignoreCase = true
            ) == true,
            onOkay = {viewModel.onStatusDialogDismiss(flowCommunicator)},
            onRetry = { viewModel.onRetryClick(flowCommunicator) },
            showSecondaryButton = ((viewModel.statusModalState.value as StatusModelData?)?.shouldRetry ?: false))
    }

    // Start padding is 16dp while the other sides use 8dp.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScreenColor.screenBackgroundColor)
            .padding(start = 16.dp,top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Draws nothing when the step carries no piece details.
        PieceView()

        // reference images
        if (viewModel.referenceImages.value.isNotEmpty()) {
            // Shown only when there is at least one reference image, so the caption is not left
            // without images.
            TopImageSlider()
        }


        // Question text and the answer input chosen by the view model's optionsToShow.
        QuestionAnswerComponent()
        // add image button
        if (viewModel.isImageCaptureVisible.value) {

            // Border and content use the same color, so the button's outline matches its icon and
            // text.
            val borderColor = Colors.primaryColorLight
            val contentColor = Colors.primaryColorLight

            // Asks the view model to start a capture through the flow; results come back through
            // the transientResult observer set up in QcCheckListScreen.
            OutlinedButton(
                onClick = { viewModel.onImageCaptureClick(flowCommunicator) },
                modifier = Modifier
                    .padding(top = 16.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, borderColor),
                contentPadding = PaddingValues(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = contentColor,
                )
            ) {
                // The icon flag passed as true sits between the icon and the text arguments of
                // IconText.
                IconText(
                    modifier = Modifier,
                    Icons.Filled.PhotoCamera, true, text = "Add Supporting Pictures",
                    textColor = contentColor,
                    iconModifier = Modifier.size(28.dp).padding(2.dp)
                )

            }


        }
        // captured image previews
        SupportingImagePreview()

    }
}

/**
 * Horizontal strip of captured photos, each with a tap to enlarge and a close icon to remove it.
 */
@Composable
private fun SupportingImagePreview(
    viewModel: CheckListViewModel = getViewModelOfMyChoice()
) {

    // The row is empty when imageCaptureDetails is empty, so it takes no items.
    LazyRow(modifier = Modifier.fillMaxWidth()) {
        // The index is ignored; each item reads path and name from its capture entry.
        itemsIndexed(viewModel.imageCaptureDetails.value) { _, data ->

            // the item content only receives the list, so the view model is looked up here
            val itemViewModel = getViewModelOfMyChoice()
            // Box lets the close icon sit over the top-end corner of the thumbnail.
            Box(modifier = Modifier) {
                // Loads the photo from its path with a crossfade into a 100dp square.
                AsyncImage(
                    model =
                    ImageRequest.Builder(LocalContext.current).data(data.path)
                        .crossfade(true).build(),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(100.dp)
                        .clickable {
                            // A null path is passed on as an empty string.
                            itemViewModel.onImageClick(data.path ?: "")
                        }
                )

                // close button image resource
                val closeButtonPainter = painterResource(id = MR.images.baseline_cancel_24.drawableResId)

                // Drawn after the thumbnail, so it paints on top of it.
                Image(
                    painter  = closeButtonPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopEnd)
                        .size(28.dp)
                        .clickable {
                            // Removal goes by the capture's name, not its path.
                            itemViewModel.onImageCloseClickInReview(data.name)
                        }
                )
            }
        }
    }

}

/**
 * Shows the step's piece details as a bold header above the question.
 */
@Composable
private fun PieceView(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {

    // Read from the flow on each composition, so the header follows the current step.
    val stepValue =
        flowCommunicator.appFlowStep.value as AppFlowStep?

    val pieceDetails = (stepValue?.ui as? QuestionUseCase.UI)?.pieceDetails

    // Null, empty or whitespace-only details render nothing, which also smart-casts pieceDetails
    // to non-null below.
    if (pieceDetails.isNullOrBlank()) return

    // The white background sets the header off from the screen background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White), contentAlignment = Alignment.TopStart
    ) {
        // FontWeight.Black is the heaviest weight, making this the boldest text on the screen.
        Text(
            text = pieceDetails, modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Black,
                fontFamily = FontFamily.SansSerif
            ),
        )
    }
}

/**
 * Picks the answer widget from the current optionsToShow; every widget reports answers through
 * onAnswerClickFromComponents.
 */
@Composable
fun QuestionAnswerComponent(
    viewModel: CheckListViewModel = getViewModelOfMyChoice()
) {

    // Only top and bottom padding apply; the parent column supplies the horizontal inset.
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The question title is always shown, even when its text is empty.
        Text(
            text = viewModel.questionText.value,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )
        )
        // question description
        viewModel.questionDescriptionText.value?.let {
            // Shown only when a description exists, and the 16dp spacer after it comes with it, so
            // a question without one has no gap.
            Text(
                text = it,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color.Gray)
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        // Binding to a val lets each branch use the smart-cast subtype's fields.
        when (val optionsToShow = viewModel.optionsToShow.value) {
            is AnswerType.CheckBoxAnswer -> {
                // Each tap sends the tapped option's code; keeping several checked depends on how
                // the view model handles repeated codes.
                AnswerCheckBoxView(optionsToShow, onAnswerClick = { code ->
                    viewModel.onAnswerClickFromComponents(code)
                })
            }
            is AnswerType.FreeTextAnswer -> {
                // Free-text answers show the type's own placeholder as the field label.
                AnswerFreeTextView(placeHolder = optionsToShow.placeholder, onAnswerClick = {
                    viewModel.onAnswerClickFromComponents(it)
                })
            }
            is AnswerType.RadioButtonAnswer -> {
                // A tap sends the option's code; the shown selection then follows answerByUser.
                AnswerRadioButtonView(optionsToShow, onAnswerClick = {
                    viewModel.onAnswerClickFromComponents(it)
                })
            }
            else -> {
                // Any other answer type, or null, falls back to free text with no label.
                AnswerFreeTextView(placeHolder = null, onAnswerClick = {
                    viewModel.onAnswerClickFromComponents(it)
                })
            }
        }

    }
}

/**
 * One bordered row per option; a tap on the row or on the button reports the option's code.
 */
@Composable
fun AnswerRadioButtonView(answer: AnswerType.RadioButtonAnswer,
                          onAnswerClick: (String) -> Unit,
                          viewModel: CheckListViewModel = getViewModelOfMyChoice()) {

        // Null options are dropped before rendering, so a list of only nulls shows nothing.
        answer.radioButtonOptions.filterNotNull().forEach { data ->

            Row(
                modifier = Modifier.clickable { onAnswerClick(data.code ?: "") }.fillMaxWidth()
                    .padding(4.dp)
                    .border(1.dp, Color.LightGray, shape = MaterialTheme.shapes.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An option is selected when its code equals answerByUser; since that value also
                // feeds a text field as a String, an option with a null code never shows as
                // selected.
                RadioButton(
                    selected = viewModel.answerByUser.value == data.code,
                    onClick = { onAnswerClick(data.code ?: "") },
                    modifier = Modifier.padding(4.dp),
                    colors = radioButtonColor
                )
                // Label and first description line of the option.
                OptionTextView(data = data)
            }

        }

}

/**
 * One bordered row per option with a checkbox; a tap on the row or on the box reports the option's
 * code.
 */
@Composable
fun AnswerCheckBoxView(answer: AnswerType.CheckBoxAnswer, onAnswerClick: (String) -> Unit, viewModel: CheckListViewModel = getViewModelOfMyChoice()) {

        // Null options are skipped, as in the radio view.
        answer.checkboxOptions.filterNotNull().forEach { data ->

            Row(
                modifier = Modifier
                    .clickable { onAnswerClick(data.code ?: "") }
                    .fillMaxWidth()
                    .padding(4.dp)
                    .border(1.dp, Color.LightGray, shape = MaterialTheme.shapes.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked when selectedCheckBoxes holds this code; the box keeps no state of its
                // own, so a tap shows only after the view model updates that set.
                Checkbox(
                    checked = viewModel.selectedCheckBoxes.value.contains(data.code),
                    onCheckedChange = { onAnswerClick(data.code ?: "") },
                    modifier = Modifier.padding(4.dp),
                    colors = checkBoxColor
                )
                // Same label layout as the radio rows.
                OptionTextView(data = data)
            }

        }


}

/**
 * Label column shared by the radio and checkbox rows.
 */
@Composable
private fun OptionTextView(
    data: QuestionUseCase.OptionsData,
) {
    // Stacks the option text above its description.
    Column(
        modifier =
            Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null option label renders as an empty string, keeping the row height.
        Text(
            text = data.option ?: "",
            color = TextColor.textSecondaryColor,
            style =
            LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 1.2.em,
                ),
            ),
        )

        // Only the first description entry is shown; a null or empty list shows no description.
        data.description?.firstOrNull()?.let {

            // option description
            Text(
                text = it,
                color = Color.Gray,
                style =
                LocalTextStyle.current.merge(MaterialTheme.typography.bodySmall),
            )

        }

    }

}

/**
 * A controlled text field whose value lives in the view model, so the typed text survives
 * recomposition.
 */
@Composable
fun AnswerFreeTextView(
    placeHolder: String? = "",
    onAnswerClick: (String) -> Unit,
    viewModel: CheckListViewModel = getViewModelOfMyChoice()) {

    // Read once per composition; the field always shows what the view model holds.
    val textValue = viewModel.answerByUser.value
    // Each edit goes through updateUserAnswer, and the next composition shows the stored value, so
    // the field displays only what the view model keeps.
    OutlinedTextField(
        value = textValue,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = Padding.paddingMedium_16,
                    top = Padding.paddingSmall_8,
                    end = Padding.paddingMedium_16,
                    bottom = Padding.paddingSmall_8,
                ),
        onValueChange = { updatedValue ->
            viewModel.updateUserAnswer(updatedValue)
        },
        label =
            {
                Text(
                    text = placeHolder ?: "",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = TextColor.textSecondaryColor,
                    ),
                )
            },
        visualTransformation = VisualTransformation.None,
        keyboardOptions =
            KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Text,
            ),
        minLines = 4,
        colors = outlineColors,
    )

}

/**
 * Caption plus a horizontal strip of reference images, each tappable to open the image dialog.
 */
@Composable
fun TopImageSlider(viewModel: CheckListViewModel = getViewModelOfMyChoice()) {

    // Tapping a thumbnail opens it in the dialog that CheckListParent shows.
    Text(
        text = "Reference Images (click to view)",
        style = MaterialTheme.typography.bodyMedium.copy(
            color = TextColor.textSecondaryColor
        )
    )

    // fillMaxHeight(0.2f) limits the strip to a fifth of the height offered by the parent column.
    LazyRow(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(0.2f)) {
        // Prints the reference list to standard output whenever the row's items are rebuilt.
        println("viewModel referenceImages: ${viewModel.referenceImages.value.toString()}")
        // The value is read once and reused for the items below.
        val referenceImages = viewModel.referenceImages.value
        // Each entry is passed straight to Coil as the image source.
        itemsIndexed(referenceImages) { _, image ->
            AsyncImage(
                model =
                ImageRequest.Builder(LocalContext.current).data(image).crossfade(true).build(),

                contentDescription = null,
                alignment = Alignment.Center,
                modifier = Modifier
                    .padding(8.dp)
                    .size(100.dp)
                    .clickable {
                        // The same value is passed to onImageClick, which controls
                        // imageModalState.
                        viewModel.onImageClick(image)
                    }
            )
        }
    }
}


/**
 * A fail and a success button that report the verdict to the view model along with the flow.
 */
@Composable
private fun QCActionButtons(flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current, viewModel: CheckListViewModel = getViewModelOfMyChoice(),) {

    // Padding uses the theme's Size.sizeMedium_8 by full name, because Size here is imported from
    // common_ui_and_utils_android.
    Row(
        modifier =
        Modifier.padding(io.garlafen.appflow_android.theme.Size.sizeMedium_8).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Size.extraSmall),
        verticalAlignment = Alignment.Top,
    ) {


            // weight(1f) on both buttons splits the row evenly after the extraSmall gap.
            ActionButton(
                text = StringResources.fail,
                color = Color.Red,
                modifier = Modifier.weight(1f),
                onClick = { viewModel.onFailedClick(flowCommunicator) },
            )
            // The success color comes from a multiplatform color resource rather than a fixed
            // color.
            ActionButton(
                text = StringResources.success,
                color = colorResource(MR.colors.delivered_button.resourceId),
                modifier = Modifier.weight(1f),
                onClick = { viewModel.onSuccessClick(flowCommunicator) },
            )

    }

}

/**
 * Filled primary button with a thin border in the same primary color; its label comes from
 * StepPrimaryButtonLabel.
 */
@Composable
fun StepPrimaryButton(modifier: Modifier, onClick:() -> Unit) {
    // disabledContainerColor only takes effect if a caller disables the button; this function does
    // not pass an enabled flag.
    Button(
        onClick = onClick,
        modifier =
        modifier
            .padding(
                start = Padding.paddingSmall_4,
                end = Padding.paddingSmall_4,
            ),
        shape = RoundedCornerShape(Padding.paddingSmall_8),
        colors =
        ButtonDefaults.buttonColors(
            containerColor = Colors.primaryColorLight,
            disabledContainerColor = ButtonColor.buttonDisabledBackgroundColor,
        ),
        border =
        BorderStroke(
            width = Border.borderWidth_0_1,
            color = Colors.primaryColorLight,
        ),
    ) {
        // The label reads the flow from the composition local, not from a parameter.
        StepPrimaryButtonLabel()
    }
}


// The primary button's label: the step's positive label, else "next".
@Composable
private fun StepPrimaryButtonLabel() {
    // Text is white to contrast with the primary container color.
    Text(text = primaryButtonText(LocalFlowCommunicator.current), color = Color.White)
}

// Leaving the screen stops this screen's observers on the step's results.
private fun disposeFlow(flowCommunicator: AppFlowViewModel, lifecycleOwner: LifecycleOwner) {
    // Removes every observer this lifecycleOwner registered on transientResult, not only the one
    // added by this screen.
    flowCommunicator.transientResult?.removeObservers(lifecycleOwner)
}

// Skip hands the current answers on as the step's result.
private fun backAction(viewModel: CheckListViewModel, flowCommunicator: AppFlowViewModel, userState: UserState) {
    // onResult is evaluated at the moment of the click, so the payload holds the answers as they
    // stand then.
    flowCommunicator.intermediateInput?.invoke(StepStatus.skip, viewModel.onResult())
}

// Next completes the question with the current answers.
private fun nextAction(flowCommunicator: AppFlowViewModel, viewModel: CheckListViewModel) {
    // Does nothing when the flow has no intermediateInput handler.
    flowCommunicator.intermediateInput?.invoke(StepStatus.intermediate, viewModel.onResult())
}

/**
 * showSystemUi draws the status and navigation bars around the preview.
 */
@Preview(showSystemUi = true)
@Composable
fun CheckListParentPreview() {
    // Uses the default composition locals and view model lookup, so it renders only where those
    // locals and Koin are available.
    QcCheckListScreen(actionId = "")
}
