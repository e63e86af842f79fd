/*
 * Builds the reschedule step as a Compose screen: a top bar that reports a back step, a bottom
 * Next button, and a body where the user picks a date and then a time slot. Every composable here
 * gets its RescheduleViewModel through koinViewModel, so they share one instance and one set of
 * state as long as they run under the same view model store owner. On appear, the view model
 * receives the flow communicator and user state. User actions go to view model methods, and the
 * screen redraws from the view model's state values.
 */
package io.garlafen.appflow_android.steps.reschedule

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.LifecycleOwner
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.SearchableDropdownMenuBox
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.steps.common.toSlotListDropDownItemDataList
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

@Composable
fun RescheduleScreen(

    userState: UserState = LocalUserStateController.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: RescheduleViewModel = koinViewModel<RescheduleViewModel>()

) {
    // Keyed on the lifecycle owner, so onAppear runs on first composition and again only if a
    // different owner is supplied. The empty onDispose means nothing is undone when the screen
    // leaves.
    DisposableEffect(lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, userState)
        onDispose {}
    }

    // The snackbar host uses the shared user state's host state, so snackbars shown through that
    // state appear on this screen.
    Scaffold(
        topBar = {
            AppBar()
        },
        bottomBar = {
            ActionButtons()
        },
        snackbarHost = {
            SnackbarHost(userState.snackBarHostState)
        },
    ) {
        // The scaffold's inner padding keeps the content from being drawn under the top and bottom
        // bars.
        Content(Modifier.padding(it))
    }
}

@Composable
internal fun AppBar(
    viewModel: RescheduleViewModel = koinViewModel<RescheduleViewModel>(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {
    // intermediateInput is nullable and called with a safe call, so a back press does nothing when
    // the communicator has no handler set.
    StepTopAppBar(
        viewModel.title.value,
        onBackPress = {
            flowCommunicator.intermediateInput?.invoke(StepStatus.back, null)
        }
    )
}

@Composable
internal fun ActionButtons(
    viewModel: RescheduleViewModel = koinViewModel<RescheduleViewModel>()
) {
    // The Next button's enabled state comes from the view model, and a positive click hands the
    // result back through onResult.
    StepActionButtons(
        isNextButtonEnable = viewModel.isNextButtonEnabled.value,
        onPositiveButtonClick = {
            viewModel.onResult()
        }
    )
}

@Composable
internal fun Content(
    modifier: Modifier,
    viewModel: RescheduleViewModel = koinViewModel<RescheduleViewModel>()
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScreenColor.screenBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringResources.label_reschedule_screen,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Padding.paddingMedium, bottom = Padding.paddingMedium)
                .padding(horizontal = Padding.paddingMedium),
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 1.2.em,
                )
            )
        )
        // The bordered row serves as the date field: tapping it only asks the view model to show
        // the picker, and the row's text mirrors selectedDate.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = Padding.paddingMedium,
                    end = Padding.paddingMedium,
                    top = Padding.paddingMedium,
                    bottom = Padding.paddingMedium
                )
                .border(
                    width = 1.dp,
                    color = Color.Gray,
                    shape = MaterialTheme.shapes.small
                )
                .clickable {
                    viewModel.onShowDatePicker()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = Icons.Default.CalendarMonth,
                contentDescription = null, // decorative
                modifier = Modifier.padding(Padding.paddingMedium),
                tint = Colors.secondaryColor
            )
            // This reads selectedDate.value, so the label recomposes whenever the view model
            // updates the chosen date.
            Text(
                text = viewModel.selectedDate.value,
                style = LocalTextStyle.current.merge(
                    MaterialTheme.typography.bodyMedium.copy(
                        lineHeight = 1.2.em,
                    )
                ),
                color = Colors.secondaryColor
            )
        }

        // The picker is composed only while isShowDatePicker is true. Closing it clears that flag
        // directly instead of going through a view model method.
        if (viewModel.isShowDatePicker.value) {
            DatePickerCompose(
                onClose = { viewModel.isShowDatePicker.value = false },
                onDateSelectedDayMonthYear = { date ->
                    viewModel.onDateSelected(date?.first, date?.second, date?.third)
                }
            )
        }

        // Dropdown items are rebuilt from shortlistedSlots on each recomposition, so the list
        // follows whatever slots the view model has shortlisted for the chosen date.
        SearchableDropdownMenuBox(
            items = viewModel.shortlistedSlots.value.toSlotListDropDownItemDataList(),
            label = StringResources.label_reschedule_slots,
            placeHolderName = StringResources.label_select,
            onSelectedItem = { item ->
                if (item is TimeSlotObject) {
                    // Only TimeSlotObject items reach the view model. A selected item of any other
                    // type is ignored.
                    viewModel.onSlotSelected(item)
                }
            },
        )
    }

}
