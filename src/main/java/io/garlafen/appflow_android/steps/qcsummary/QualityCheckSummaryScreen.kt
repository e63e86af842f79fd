/*
 * Shows the quality-check summary step of an app flow. When it first appears, it gives the flow
 * communicator and user state to the view model, shows the back button, sends transient results to
 * the view model and starts the submission. From then on, view-model state decides what is drawn.
 * isSubmitButtonEnabled chooses between a retry button with an error card and the normal step
 * buttons with a pass/fail verdict. qcStatus picks the verdict, questionResults fills both the
 * progress bar and the question list, and showSkipConfirmationDialog toggles a dialog.
 */
package io.garlafen.appflow_android.steps.qcsummary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow_android.R
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.BottomArrowIconSuccessButton
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.ui.ConfirmationDialog
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

/**
 * Entry composable for the step. Each parameter defaults to a composition local or a Koin-provided
 * view model, so callers usually pass nothing.
 */
@Composable
fun QualityCheckSummaryScreen(flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
                              viewModel: QCSummaryViewModel = koinViewModel(),
                              lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
                              userState: UserState = LocalUserStateController.current) {

    // The effect is keyed on lifecycleOwner, so this block runs on first composition and again
    // only when the owner changes. A rerun first disposes the old observer, then repeats onAppear
    // and the submission.
    DisposableEffect(key1 = lifecycleOwner) {
        // Inside this block, onAppear is called before onSubmitQCCheckSummary.
        viewModel.onAppear(flowCommunicator, userState)
        flowCommunicator.showBackButton.value = true
        // No observer is registered when transientResult is null. The observer is tied to
        // lifecycleOwner and removed when the screen leaves composition.
        val observer = Observer<Any?> { result ->
            viewModel.onResult(result)
        }
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)
        // The submission starts from the effect rather than from a user action. The "Submit Again"
        // button later calls the same method.
        viewModel.onSubmitQCCheckSummary()
        onDispose { flowCommunicator.transientResult?.removeObserver(observer) }
    }

    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            StepTopAppBar(
                title = StringResources.StringResources(
                    flowCommunicator.appFlowStep.value?.ui.let {
                        // The title falls back to "Quality Check Summary" if the step UI is null,
                        // is another type, or has a null pretty_name.
                        if (it is QuestionSummaryUseCase.UI)
                            it.pretty_name ?: "Quality Check Summary"
                        else
                            "Quality Check Summary"
                    }
                ),
                onBackPress = { flowCommunicator.onBackPress(it) }
            )
        },
        bottomBar = {
            if (viewModel.isSubmitButtonEnabled.value) {
                // When isSubmitButtonEnabled is true, the bottom bar offers only a retry, which
                // reruns onSubmitQCCheckSummary. ContentView shows the error card in the same
                // state.
                BottomArrowIconSuccessButton(
                    title = "Submit Again",
                    action = {
                        viewModel.onSubmitQCCheckSummary()
                    })
            } else {
                // Otherwise the normal step buttons appear. Only the positive handler is wired,
                // and it goes to onNextClick.
                StepActionButtons(
                    onPositiveButtonClick = { viewModel.onNextClick() }
                )
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = userState.snackBarHostState
            )
        },
        content = { _paddingValues ->
            ContentView(paddingValues = _paddingValues, viewModel = viewModel, userState = userState)
        }
    )
}

/**
 * The body inside the Scaffold stacks the optional dialog, the header line, the progress bar and
 * the result card. It sits in a light grey column inset by the Scaffold's padding values.
 */
@Composable
fun ContentView(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    viewModel: QCSummaryViewModel = koinViewModel(),
    userState: UserState = LocalUserStateController.current
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .background(Color(0xFFF5F5F5))
    ) {

        // Both buttons clear the flag, so the dialog closes on either choice. Only the positive
        // button also calls onConfirmation.
        if (viewModel.showSkipConfirmationDialog.value) {
            ConfirmationDialog(title = "Are you sure\nyou want to proceed?",
                message = "You cannot go back once you proceed",
                positiveButtonText = "Yes, Proceed",
                onConfirm = {
                    viewModel.showSkipConfirmationDialog.value = false
                    viewModel.onConfirmation()
                }, onCancel = {
                    viewModel.showSkipConfirmationDialog.value = false
                })
        }

        // PieceView emits nothing when the step has no usable title, so the progress bar then sits
        // directly at the top.
        PieceView()

        // There is one segment per question result, and every segment gets the same colour whether
        // that question passed or failed. With no results, the row is empty.
        SegmentedProgressBar(segments = viewModel.questionResults.size)

        // While the user state reports loading, the whole result card is left out and only the
        // header and bar show.
        if(!userState.isLoading.value) {
            val emoji: Int
            val title: String
            val subTitle: String?

            if(viewModel.isSubmitButtonEnabled.value) {
                emoji = R.drawable.img_solid_thumbs_down
                title = "Error in Submitting QC"
                subTitle = "Please try again.\nMake sure you are connected to the internet."
            } else {
                // The match ignores case, so "SUCCESS" or "Success" counts as a pass. Any other
                // status text gives the failed verdict.
                val isSuccessQCStatus = viewModel.qcStatus.value.equals("success", true)

                emoji = if (isSuccessQCStatus) R.drawable.img_solid_thumbs_up else R.drawable.img_solid_thumbs_down
                title = if (isSuccessQCStatus) "Quality Check Successful!" else "Quality Check Failed!"
                subTitle = null
            }

            // weight(1f) gives the card the column's remaining height, so its list scrolls inside
            // the card instead of pushing past the screen.
            QuestionResultView(
                modifier = Modifier.weight(1f),
                emojiID = emoji,
                title = title,
                subTitle = subTitle,
                questionResults = viewModel.questionResults
            )
        }
    }
}

//Card showing the result emoji, a title, an optional subtitle
//and a LazyColumn with the result of each question
@Composable
fun QuestionResultView(
    modifier: Modifier,
    emojiID: Int,
    title: String,
    subTitle: String? = null,
    questionResults: List<QCSummaryViewModel.QuestionResult>
) {
    Card(
        modifier = modifier
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The emoji is drawn in a fixed 64 dp square with 16 dp of padding around it.
            Image(
                painter = painterResource(emojiID),
                contentDescription = "emoji",
                modifier = Modifier
                    .padding(16.dp)
                    .width(64.dp)
                    .height(64.dp)
            )
            Text(
                text = title,
                style = TextStyle(
                    color = Color(0xFF111111),
                    fontSize = 21.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                )
            )
            // The subtitle is only set in the error state, so a verdict card shows just the emoji,
            // title and list.
            if (subTitle != null) {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = subTitle,
                    style = TextStyle(
                        color = Colors.graphite,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(300),
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // The header is a single fixed item ahead of the rows, so it scrolls away with the
            // list.
            LazyColumn {
                item {
                    ResultHeaderView()
                }
                // No key is given, so rows are identified by their position in questionResults.
                items(questionResults) { result ->
                    QuestionResultItemView(result = result)
                }
            }
        }
    }
}

/**
 * Column captions for the list. The weighted "Question" text takes all free width, which pushes
 * "Result" to the right edge in line with each row's icon.
 */
@Composable
private fun ResultHeaderView() {
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .background(Color(0xFFF5F5F5)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            text = "Question",
            style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily.SansSerif
            )
        )
        Text(
            modifier = Modifier.padding(16.dp),
            text = "Result",
            style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily.SansSerif
            )
        )
    }
}

/**
 * One row per question: the text takes the free width, and a check or cross icon follows depending
 * on result.pass.
 */
@Composable
private fun QuestionResultItemView(result: QCSummaryViewModel.QuestionResult) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(Color.White)
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp)
            ,
            text = result.question,
            style = TextStyle(
                color = Color(0xFF111111),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily.SansSerif,
            )
        )
        Image(
            modifier = Modifier.padding(8.dp) ,
            painter = painterResource(if(result.pass) R.drawable.check_circle else R.drawable.close_circle),
            contentDescription = "image description",
            contentScale = ContentScale.None
        )
    }
}

/**
 * Reads title from the step's UI data, and only when that data is a QuestionSummaryUseCase.UI.
 */
@Composable
private fun PieceView(flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current) {
    val title = flowCommunicator.appFlowStep.value?.ui.let {
        if (it is QuestionSummaryUseCase.UI) it.title else null
    }
    // A null, empty or whitespace-only title ends the composable here with nothing emitted.
    if (title.isNullOrBlank()) return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            text = title,
            style = TextStyle(
                color = Color(0xFF111111),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily.SansSerif,
                lineHeight = 12.sp
            )
        )
    }
}

/**
 * Draws a row of equal-width rounded boxes separated by fixed gaps. Sizes are given as plain Ints
 * and converted to dp inside.
 */
@Composable
fun SegmentedProgressBar(
    modifier: Modifier = Modifier,
    segments: Int = 3,
    gapWidth: Int = 8,
    segmentColor: Color = Colors.segmentGreen,
    segmentHeight: Int = 8,
    cornerRadius: Int = 5
) {
    // The fixed-width spacers are measured first, and the weighted boxes share what is left.
    // Example: 3 segments with 8 dp gaps on a 300 dp content width leave 284 dp, so each box is
    // about 94.7 dp wide.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(segmentHeight.dp)
            .padding(2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        repeat(segments) { index ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(segmentHeight.dp)
                    .background(segmentColor, shape = RoundedCornerShape(cornerRadius.dp))
            )
            // A spacer goes only between boxes, never after the last one, so n segments get n−1
            // gaps.
            if (index < segments - 1) {
                Spacer(modifier = Modifier.width(gapWidth.dp)) // Apply gapWidth
            }
        }
    }
}

/**
 * Design-time preview of the content above a bottom button. ContentView fills its view model and
 * user state from its parameter defaults.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    Column(

    ) {
        ContentView(
            modifier = Modifier.weight(1f),
            paddingValues = PaddingValues(0.dp),
        )
        BottomArrowIconSuccessButton("Proceed")
    }
}
