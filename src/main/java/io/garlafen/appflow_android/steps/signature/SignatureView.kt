/*
 * Builds the signature step screen: a top bar, a drawing pad and action buttons, each resolving
 * SignatureViewModel through koinViewModel, so they read and write the same state when they share
 * a view model store owner. Touches on the pad extend the stroke at the end of the view model's
 * path list, and the first move turns on the next button. The pad is hosted in its own
 * ComposeView, so a stored capture lambda can render it to a Bitmap later. When the step finishes,
 * ActionButtons calls that lambda, saves the picture and returns the saved path as the step
 * output.
 */
package io.garlafen.appflow_android.steps.signature

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Border
import io.garlafen.appflow_android.theme.ButtonColor
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.util.ImageUtility
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

/**
 * The lifecycle owner, flow communicator and user state come from composition locals unless the
 * caller passes them in.
 */
@Composable
fun SignatureScreen(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    userState: UserState = LocalUserStateController.current,
) {
    val viewModel = koinViewModel<SignatureViewModel>()
    // Keyed on the lifecycle owner, so onAppear runs when the screen enters composition and again
    // only if a different owner is passed, not on every recomposition.
    LaunchedEffect(lifecycleOwner) {
        viewModel.onAppear(flowCommunicator)
    }
    Scaffold(
        topBar = { AppBar() },
        bottomBar = { ActionButtons() },
        snackbarHost = { SnackbarHost(userState.snackBarHostState) },
    ) {
        Content(Modifier.padding(it))
    }
}

@Composable
internal fun AppBar(model: SignatureViewModel = koinViewModel(), flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current) {
    // Back press reports StepStatus.back with no data; if the communicator has no
    // intermediateInput handler, the safe call does nothing.
    StepTopAppBar(
        title = StringResources.StringResources(model.title.value),
        onBackPress = {
            flowCommunicator.intermediateInput?.invoke(StepStatus.back, null)
        },
    )
}

@Composable
internal fun ActionButtons(
    model: SignatureViewModel = koinViewModel(),
    context: Context = LocalContext.current,
) {
    // The next button follows enableNextButton, which the canvas sets on the first move and the
    // clear action resets to false.
    StepActionButtons(
        isNextButtonEnable = model.enableNextButton.value,
        onResult = {
            // The signature is only saved once the step is finished
            val signatureImageUri = ImageUtility.savePicture(context, model.signatureBitMap()).path
            signatureImageUri?.let {
                // signatureBitMap renders the hosted pad at call time, so the saved image holds
                // the strokes visible when the button is pressed, and the saved picture's path
                // becomes the step output.
                SignatureUseCase.Output(it)
            }!!
        },
    )
}

@Composable
internal fun Content(modifier: Modifier, model: SignatureViewModel = koinViewModel()) {
    Column(modifier.fillMaxSize().background(ScreenColor.screenBackgroundColor)) {
        // Strokes are 10 px wide, black on the screen background colour; completion and clearing
        // are left to SignatureView's component slots.
        SignatureView(
            viewModel = model,
            signaturePadColor = ScreenColor.screenBackgroundColor,
            signatureColor = Colors.black,
            signatureThickness = 10f,
            onComplete = {},
        )
    }
}

@Composable
fun SignatureView(
    viewModel: SignatureViewModel,
    modifier: Modifier = Modifier,
    signaturePadColor: Color = ScreenColor.screenBackgroundColor,
    signatureColor: Color = Colors.black,
    signaturePadCardElevation: Dp = Padding.paddingSmall_4,
    signatureThickness: Float = 10f,
    hasAlpha: Boolean = true,
    completeComponent: @Composable ((() -> Unit) -> Unit) = {},
    clearComponent: @Composable ((() -> Unit) -> Unit) = {},
    onComplete: (Bitmap) -> Unit,
    onClear: () -> Unit = {},
) {
    // remember has no key, so these keep the first signatureColor and signatureThickness, and
    // later changes to those parameters do not reach the canvas.
    val drawColor = remember { mutableStateOf(signatureColor) }
    val drawBrush = remember { mutableFloatStateOf(signatureThickness) }

    val signaturePadModifier =
        modifier
            .padding(Padding.paddingMedium_16)
            .fillMaxSize()

    Card(
        modifier = signaturePadModifier,
        shape = RoundedCornerShape(Padding.paddingSmall_8),
        colors = CardDefaults.cardColors(containerColor = signaturePadColor),
        elevation = CardDefaults.cardElevation(
            defaultElevation = signaturePadCardElevation,
        ),
        border = BorderStroke(Border.borderWidth_0_1, Colors.primaryColor),
    ) {
        Column {
            // This runs in the composition body, so every recomposition of this Column hands the
            // view model a new SignaturePathState with an empty Path and the current colour and
            // width. DrawingCanvas treats the last entry of viewModel.path as the stroke in
            // progress.
            viewModel.setPathState(SignaturePathState(Path(), drawColor.value, drawBrush.floatValue))
            val context = LocalContext.current

            // The canvas is composed inside a separate ComposeView so captureBitmap can draw it to
            // a Bitmap; the returned lambda takes no picture until it is called.
            val bitmapCapture = captureBitmap {
                DrawingCanvas(
                    viewModel = viewModel,
                    drawColor = drawColor,
                    drawBrush = drawBrush,
                    path = viewModel.path.value,
                    modifier = modifier,
                    signaturePadColor = signaturePadColor,
                )
            }
            // Storing the capture lambda rather than a bitmap means ActionButtons and
            // completeAction get the pad as it looks when they call it.
            viewModel.signatureBitMap = bitmapCapture

            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clearing resets the view model's paths and disables next again, so a new stroke
                // is needed before the step can be finished.
                val clearAction = {
                    onClear()
                    viewModel.clearPathState()
                    viewModel.enableNextButton.value = false
                }

                // Drops the last path entry before capturing, then passes the bitmap to onComplete
                // only if the capture is non-null.
                val completeAction:() -> Unit = {
                    viewModel.path.value.removeLast()
                    viewModel.signatureBitMap()?.let(onComplete)
                }
                // Each slot receives its action and decides how to show it and when to invoke it.
                clearComponent(clearAction)
                completeComponent(completeAction)
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DrawingCanvas(
    viewModel: SignatureViewModel,
    drawColor: MutableState<Color>,
    drawBrush: MutableState<Float>,
    path: List<SignaturePathState>,
    modifier: Modifier,
    signaturePadColor: Color,
) {
    // last() throws on an empty list, so the view model's path list must hold at least one entry
    // before this is composed; new touches are appended to that entry's Path.
    var currentPath = path.last().path
    // Holds the latest move position; the draw block reads it, so each change invalidates the
    // Canvas and triggers a redraw.
    val movePath = remember { mutableStateOf<Offset?>(null) }
    Canvas(
        modifier =
            modifier.testTag("SignatureScreen").fillMaxSize()
                .background(signaturePadColor)
                .pointerInteropFilter { event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // A down event starts a new subpath at the touch point in the same
                            // Path, so separate strokes stay in one entry without a joining line.
                            currentPath.moveTo(event.x, event.y)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Only the event's current coordinates are kept, and the segment is
                            // added later in the draw block. Setting an equal Offset is not a
                            // state change, so no redraw follows.
                            movePath.value = Offset(event.x, event.y)
                        }
                    }
                    // Consuming every event, including up and cancel, which change nothing here,
                    // keeps the whole gesture on the pad.
                    return@pointerInteropFilter true
                },
    ) {
        // Null until the first move, so a tap alone draws nothing and leaves next disabled.
        movePath.value?.apply {
            viewModel.enableNextButton.value = true
            // The segment is appended during drawing, once per draw pass, from the last point to
            // the newest move position. For example, a down at (10,10) followed by moves to
            // (20,15) and (30,20) yields lines from (10,10) to (20,15) to (30,20).
            currentPath.lineTo(x, y)
            drawPath(
                color = drawColor.value,
                path = currentPath,
                style = Stroke(width = drawBrush.value),
            )
        }

        // The last entry is the path currently being drawn, already painted above
        val lastIndex = path.size - 1
        // With three entries lastIndex is 2, so indices 0 and 1 are drawn with their own colour
        // and width; with one entry the loop draws nothing.
        for (i in 0 until lastIndex) {
            val pathState = path[i]
            drawPath(
                color = pathState.color,
                path = pathState.path,
                style = Stroke(width = pathState.stroke),
            )
        }
    }
}

@Composable
fun ButtonComponent(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: Int? = null,
) {
    // clip comes before background and clickable, so both the fill and the press ripple follow the
    // rounded corners.
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(Padding.paddingSmall_8))
                .background(ButtonColor.buttonPrimaryBackgroundColor)
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(Padding.paddingSmall_8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The icon is optional and has no content description, so only the title is announced.
            icon?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            Text(
                text = title,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Composable
fun captureBitmap(content: @Composable () -> Unit): () -> Bitmap {
    val context = LocalContext.current
    // remember keeps one ComposeView per call site across recompositions, so the capture lambda
    // draws the view that is on screen.
    val composeView = remember { ComposeView(context) }

    AndroidView(
        factory = {
            composeView.apply {
                // The factory runs only when AndroidView creates its view, so the installed
                // content is the one from the first composition.
                setContent { content() }
            }
        },
    )
    // drawToBitmap renders the view at call time and requires it to be laid out; calling it
    // earlier throws IllegalStateException.
    return { composeView.drawToBitmap() }
}
