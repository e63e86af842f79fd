/*
 * Renders one support-action step of an app flow: a card with an optional reason and message, one
 * or two action buttons, a retry countdown, and call-status feedback through toasts, an inline row
 * and a dialog. ActionScreen registers a result observer and calls onAppear once per lifecycle
 * owner, may run the configured action at once, and shows a toast whenever the view model's
 * call-progress status changes. Buttons inside Content send every action through runAction, which
 * matches an action type string and either opens the dialer or calls the view model's bridge-call
 * or status-check methods. Content only reads the view model's state values, so any change to them
 * recomposes the layout. getCallStatusDialogContent turns one status into a title and message pair
 * that both the dialog and the inline row use.
 */
package io.garlafen.appflow_android.steps.action

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircleOutline
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.action.models.CallProgressStatus
import io.garlafen.appflow_android.steps.common.CustomDialog
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.ButtonColor
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import io.garlafen.mobileapp.MR
import org.koin.androidx.compose.koinViewModel

/**
 * Each dependency defaults to a composition local or to Koin, so a caller or a test can pass its
 * own flow view model, step view model, lifecycle owner, user state or context.
 */
@Composable
fun ActionScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: ActionViewModel = koinViewModel<ActionViewModel>(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current,
    context: Context = LocalContext.current,
) {
    // This effect restarts only when the lifecycle owner changes, so observer registration,
    // onAppear and any launch action run once per owner, not again when onAppear loads the config,
    // and not on every recomposition.
    DisposableEffect(lifecycleOwner) {
        // When transientResult is null nothing is observed. Each run of the effect registers an
        // observer, bound to lifecycleOwner, that forwards results to the view model; onDispose
        // removes it before the next run.
        val observer = Observer<Any?> { result ->
            viewModel.onResult(result,userState)
        }
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)
        // onAppear runs after the observer is registered and before the launch check, so the check
        // sees whatever config onAppear set synchronously.
        viewModel.onAppear(flowCommunicator,userState)
        // If config is still null here, null == true is false and the launch action is skipped for
        // this lifecycle owner, because the effect does not run again when the config arrives
        // later.
        if(viewModel.config.value?.actOnLaunch == true) {
            // The config's own actionType is passed, so a launch behaves the same as a tap on the
            // primary button.
            runAction(viewModel.config.value , viewModel.config.value?.actionType, context, viewModel)
        }
        onDispose { flowCommunicator.transientResult?.removeObserver(observer) }
    }

    // The key is the status value, so the effect runs once on first composition and again only
    // when the status changes; the same status set twice in a row shows no second toast.
    LaunchedEffect(viewModel.callProgressStatus.value) {
        // For example, STARTED followed by FAILED shows two toasts, while NA and IN_PROGRESS map
        // to null and show none.
        val mapCallProgressStatusToString: Int? = when(viewModel.callProgressStatus.value){
            CallProgressStatus.NA -> null
            CallProgressStatus.NO_CALL -> MR.strings.no_calls_made_yet.resourceId
            CallProgressStatus.STARTED -> MR.strings.call_initiated.resourceId
            CallProgressStatus.FAILED -> MR.strings.failed_to_initiate_call.resourceId
            CallProgressStatus.IN_PROGRESS -> null
            CallProgressStatus.COMPLETED -> MR.strings.call_completed_successfully.resourceId
        }
        if (mapCallProgressStatusToString != null)
        Toast.makeText(context, context.getString(mapCallProgressStatusToString)  , Toast.LENGTH_SHORT).show()
    }

    // The title uses the current step's ui only when it is an ActionUseCase.Ui with a non-null
    // title, otherwise "Contact Support"; back presses go to the flow view model together with the
    // lifecycle owner.
    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            StepTopAppBar(
                title = StringResources.StringResources((flowCommunicator.appFlowStep.value?.ui as? ActionUseCase.Ui)?.title?: "Contact Support"),
                onBackPress = {
                    flowCommunicator.onBackPress(lifecycleOwner)
                },
            )
        },
        bottomBar = {
            StepActionButtons(
                positiveButtonText = StringResources.success,
                positiveButtonBackgroundColor = colorResource(MR.colors.delivered_button.resourceId),
                onPositiveButtonClick = ActionContinueHandler(viewModel, flowCommunicator, context)
            )
        },
        snackbarHost = {
            SnackbarHost(userState.snackBarHostState)
        }
    ) {
        // The Scaffold's inner padding is passed down so the content is laid out between the top
        // bar and the bottom buttons.
        Content(viewModel, context, it)
    }
}

/**
 * The action is chosen by comparing actionType with the type string of each
 * ActionUseCase.ActionType entry; config is used only to get the dial number. Because the type is
 * a separate argument, one config can drive two actions, actionType for the primary button and
 * secondaryButtonAction for the secondary one.
 */
internal fun runAction(
    config: ActionUseCase.Config?,
    actionType: String?,
    context: Context,
    viewModel: ActionViewModel) {
    when (actionType) {
        // A null config gives dial a null number, and dial then does nothing.
        ActionUseCase.ActionType.Dial.type -> dial(config?.phoneNumber, context)
        ActionUseCase.ActionType.Callback.type -> viewModel.makeBridgeCall()
        ActionUseCase.ActionType.CheckCallbackStatus.type -> viewModel.checkCallStatus()
        else -> Toast.makeText(context, "Action not supported!", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Content has no state of its own; each branch below reads view model state directly, so it
 * recomposes whenever that state changes.
 */
@Composable
fun Content(
    viewModel: ActionViewModel = koinViewModel<ActionViewModel>(),
    context: Context = LocalContext.current,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(paddingValues)
    ) {
        Card(
            Modifier.fillMaxWidth()
                .padding(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 8.dp
            ),
        ){
            Column(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 30.dp)
            ){
                // The reason row and the divider under it appear only when selectedReason is
                // neither null nor blank.
                if (viewModel.selectedReason.value.isNullOrBlank().not()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "NDR",
                            modifier = Modifier
                                .padding(end = 16.dp),
                            style = TextStyle(
                                color = Color(
                                    alpha = 255,
                                    red = 136,
                                    green = 141,
                                    blue = 158
                                ),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily.SansSerif,
                                lineHeight = 12.sp,
                            )
                        )

                        Text(
                            text = viewModel.selectedReason.value ?: "",
                            style = TextStyle(
                                color = Color(
                                    alpha = 255, red = 17, green = 17, blue = 17
                                ),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily.SansSerif,
                            )
                        )
                    }
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 20.dp)
                    )
                }
                // displayMessage is shown only when it is present and not blank; otherwise the
                // card holds just the reason row, or nothing at all.
                viewModel.config.value?.displayMessage?.takeIf { message -> message.isNullOrBlank().not() }?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            color = Color(
                                alpha = 255, red = 17, green = 17, blue = 17
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily.SansSerif,
                        )
                    )
                }
            }
        }
        // There are two layouts. With a secondary button, a weighted column fills the space left
        // under the card and centres both buttons, the timer text and the status row. Without one,
        // a weighted spacer pushes a single button to the bottom.
        if (viewModel.config.value?.hasSecondaryActionButton() == true) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // For the enabled flag, a callback config with the timer running gives false ||
                // false, so the button is disabled; a dial config or a null config gives true, so
                // it stays enabled.
                ActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewModel.config.value?.actionButtonName ?: "Connect with Support",
                    iconUrl = viewModel.config.value?.actionButtonIcon,
                    isOutlined = false,
                    // Callback actions stay disabled while the retry timer runs
                    enabled = viewModel.config.value?.isActionTypeCallback() != true ||
                            viewModel.isTimerRunning.value != true,
                    buttonColors = ButtonDefaults.buttonColors(
                        containerColor = ButtonColor.blue,
                        contentColor = Color.White

                    ),
                    onClick = {
                        viewModel.config.value?.let {
                            // The primary button always runs the config's actionType.
                            runAction(
                                it,
                                it.actionType,
                                context, viewModel
                            )
                        }
                    },
                )

                // The countdown text appears only while isTimerRunning is true and shows
                // countdownTimer's current value as it is.
                if (viewModel.isTimerRunning.value == true) {
                    Text(
                        text = "You can Retry in ${viewModel.countdownTimer.value} Seconds",
                    )
                }

                // The secondary button has no enabled flag, so it stays clickable during the
                // countdown and runs secondaryButtonAction, not actionType.
                ActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewModel.config.value?.secondaryButtonName?:"Check Callback Status",
                    textFontWeight = FontWeight(400),
                    iconUrl = viewModel.config.value?.secondaryButtonIcon,
                    isOutlined = false,
                    buttonColors = ButtonDefaults.buttonColors(
                        containerColor = Colors.greyLight,
                        contentColor = Color.Black
                    ),
                    onClick = {
                        viewModel.config.value?.let { runAction(it, it.secondaryButtonAction, context, viewModel) }
                    },
                )
                // The inline status row is drawn only for IN_PROGRESS and COMPLETED; all other
                // statuses add nothing here.
                when (viewModel.callProgressStatus.value) {
                    CallProgressStatus.IN_PROGRESS,
                    CallProgressStatus.COMPLETED -> {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The icon and its tint both depend on isCompleted(), so the check
                            // icon always gets the green tint and the error icon always gets the
                            // pending tint.
                            Icon(
                                imageVector = if (viewModel.callProgressStatus.value.isCompleted())
                                    Icons.Outlined.CheckCircleOutline
                                else
                                    Icons.Outlined.ErrorOutline,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = if (viewModel.callProgressStatus.value.isCompleted())
                                    Colors.buttonGreen
                                else
                                    Colors.invoiceStatusPending
                            )
                            Spacer(Modifier.width(8.dp))
                            // Only the message half of the pair is shown; for COMPLETED it has two
                            // lines because the message contains a newline.
                            Text(
                                text = getCallStatusDialogContent(viewModel.callProgressStatus.value).second,
                                style = TextStyle(
                                    color = Colors.graphite,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily.SansSerif,
                                )
                            )
                        }
                    }
                    else -> {

                    }
                }

            }
        } else {
            // The weighted spacer takes all free height, so the single button sits at the bottom
            // of the column.
            Spacer(modifier = Modifier.weight(1f))
            // With no secondary button, a blank or null actionButtonName means no action button is
            // drawn at all.
            if (viewModel.config.value?.actionButtonName.isNullOrBlank().not()) {
                // Only a Dial action gets the blue border; a callback gets filled grey colors, and
                // every other type gets outlined colors with blue text.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = viewModel.config.value?.actionButtonName?:"Contact Support",
                    isOutlined = viewModel.config.value?.actionType == ActionUseCase.ActionType.Dial.type,
                    buttonColors = if(viewModel.config.value?.isActionTypeCallback() == true) {
                        ButtonDefaults.buttonColors(
                            containerColor = Colors.greyLight,
                            contentColor = Color.Black
                        )
                    }
                    else {
                        ButtonDefaults.outlinedButtonColors(contentColor = ButtonColor.blue)
                    },
                    iconUrl = viewModel.config.value?.actionButtonIcon,
                    onClick = {
                        viewModel.config.value?.let { runAction(it, it.actionType, context, viewModel) }
                    }
                )
            }
        }
        // The dialog is shown while this view model flag is true; dismissing it sets the flag to
        // false directly, with no further call into the view model.
        if (viewModel.showCallStatusProgressDialog.value) {
            CallSupportStatusDialog(
                status = viewModel.callProgressStatus.value,
                onDismissRequest = {
                    viewModel.showCallStatusProgressDialog.value = false
                }
            )
        }
    }
}

/**
 * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the user,
 * so no call permission is needed; a null or blank number does nothing and shows no toast.
 */
private fun dial(phoneNumber: String?, context: Context) {
    if(phoneNumber.isNullOrBlank().not()) {
        // The number goes into the URI unchanged, so "12345" becomes tel:12345.
        val uri = Uri.parse("tel:$phoneNumber")
        val intent = Intent(Intent.ACTION_DIAL, uri)
        // The first toast appears before startActivity, so if the start fails the user sees that
        // toast and then the failure toast.
        try {
            Toast.makeText(context, "Initiating call to customer support!", Toast.LENGTH_SHORT).show()
            context.startActivity(intent)
        } catch (e: SecurityException) {
            Toast.makeText(
                context,
                "failed to place the call!",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException is thrown when no installed app handles the dial intent.
            Toast.makeText(
                context,
                "failed to place the call!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/**
 * The dialog can be closed by the back button or by a tap outside it; both call onDismissRequest,
 * which the caller uses to clear its show flag.
 */
@Composable
private fun CallSupportStatusDialog(
    status: CallProgressStatus,
    onDismissRequest: () -> Unit
) {
    // The same pair function used by the inline row supplies the title and the message, so both
    // places show the same text for a status.
    val (
        dialogTitle,
        dialogMessage
    ) = getCallStatusDialogContent(status)
    CustomDialog(
        modifier = Modifier.fillMaxWidth(),
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = dialogTitle,
                style = MaterialTheme.typography.titleMedium
            )
            // This spacer sits between two 12dp arrangement gaps, so the title and the content
            // below it end up 32dp apart.
            Spacer(modifier = Modifier.height(8.dp))
            // NA always shows the spinner, because its message is the empty string. Any status
            // whose message is blank also falls back to the spinner.
            if (status != CallProgressStatus.NA && dialogMessage.isNotBlank()) {
                Text(
                    text = dialogMessage,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colorScheme.secondary
                )
            }
        }
    }
}

/**
 * The text comes from stringResource, so this can only be called during composition. The title is
 * the checking-status string for every status except STARTED, which has its own title.
 */
@Composable
private fun getCallStatusDialogContent(status: CallProgressStatus): Pair<String, String> {
    val checkingCallStatus = stringResource(MR.strings.checking_call_status.resourceId)
    val currentStatus = stringResource(MR.strings.current_status.resourceId)
    val (
        dialogTitle,
        dialogMessage
    ) = when (status) {
        CallProgressStatus.NA -> {
            checkingCallStatus to ""
        }
        CallProgressStatus.NO_CALL -> {
            checkingCallStatus to stringResource(MR.strings.no_calls_made_yet.resourceId)
        }
        CallProgressStatus.STARTED -> {
            stringResource(MR.strings.calling_customer_support.resourceId) to stringResource(MR.strings.connecting_to_customer_support.resourceId)
        }
        CallProgressStatus.FAILED -> {
            // FAILED and COMPLETED put the current-status label in front of the outcome, as in
            // "label: outcome".
            checkingCallStatus to "$currentStatus: ${stringResource(MR.strings.fail.resourceId)}"
        }
        CallProgressStatus.IN_PROGRESS -> {
            checkingCallStatus to stringResource(MR.strings.call_in_progress.resourceId)
        }
        CallProgressStatus.COMPLETED -> {
            // COMPLETED adds a second line after the newline that asks the user to continue with
            // the next step.
            checkingCallStatus to "$currentStatus: ${stringResource(MR.strings.call_completed_successfully.resourceId)}\n" +
                    stringResource(MR.strings.please_click_next_to_undeliver.resourceId)
        }
    }
    return dialogTitle to dialogMessage
}

/**
 * The icon and the text share the button's content color: the icon is tinted with
 * buttonColors.contentColor, and a border is drawn only when isOutlined is true.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    textFontWeight: FontWeight? = FontWeight(600),
    iconUrl: String? = null,
    isOutlined: Boolean = false,
    enabled: Boolean = true,
    buttonColors: ButtonColors,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = buttonColors,
        border = if (isOutlined) BorderStroke(1.dp, ButtonColor.blue) else null
    ) {
        // The icon is added only for a non-blank URL. It is loaded asynchronously with an SVG
        // decoder, so until the load finishes the button shows only its text.
        if (iconUrl.isNullOrBlank().not()) {
            // The context is read inside the branch, so a button without an icon never reads it.
            val context = LocalContext.current
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(iconUrl)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                contentDescription = "$text icon",
                modifier = Modifier.padding(8.dp).size(25.dp),
                colorFilter = ColorFilter.tint(buttonColors.contentColor)
            )
        }
        // The label is centred and keeps the given weight; a null textFontWeight leaves the weight
        // to the inherited style.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 10.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = textFontWeight,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 25.sp
            )
        )
    }
}

/**
 * The preview shows one filled ActionButton with an icon URL and an empty click handler.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewActionButton() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Connect with Support",
            iconUrl = "https://loremicon.com/poly/128/128/662606897879/jpg",
            isOutlined = false,
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = ButtonColor.blue,
                contentColor = Color.White
            ),
            onClick = {}
        )
    }
}
