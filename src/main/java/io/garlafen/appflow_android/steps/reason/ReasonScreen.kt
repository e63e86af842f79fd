/*
 * Renders a reason-selection step in Compose and sends the user's choices to a ReasonViewModel
 * that each composable resolves through koinViewModel(). ReasonScreen first calls onAppear with
 * the flow communicator and user state. It then forwards every value posted to the communicator's
 * transientResult into onResult until the effect is disposed. The Scaffold holds a top bar that
 * sends a back status, a next button enabled by the view model, and a snackbar host taken from the
 * user state. The body shows either two dropdowns for category and reason or a flat tappable list,
 * depending on isReasonCategoryEnabled.
 */
package io.garlafen.appflow_android.steps.reason

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.data.ReasonCategory
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.SearchableDropdownMenuBox
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.steps.common.toParentDropDownItemDataList
import io.garlafen.appflow_android.steps.common.toReasonsDropDownItemDataList
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun ReasonScreen(
    flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current,
    viewModel: ReasonViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current
) {
    // Keyed on lifecycleOwner, so onAppear runs and the observer is registered once per owner
    // rather than on every recomposition. The observer is bound to that owner and removed on
    // dispose. With no flowCommunicator, onAppear gets null and no results are forwarded.
    DisposableEffect(lifecycleOwner) {
        // onAppear runs before the observer is attached, so the view model's setup comes before
        // any result delivered through transientResult.
        viewModel.onAppear(flowCommunicator, userState)
        // Forward results produced by nested steps to the view model
        val observer = Observer<Any?> { result ->
            viewModel.onResult(result)
        }
        // With LiveData, the observer receives values only while lifecycleOwner is at least
        // started. A value already held is delivered once observation becomes active.
        flowCommunicator?.transientResult?.observe(lifecycleOwner, observer)
        // Removal uses the same observer instance. If the key changes while the old owner is still
        // alive, this stops both observers from forwarding each result, which would call onResult
        // twice.
        onDispose { flowCommunicator?.transientResult?.removeObserver(observer) }
    }

    // The padding values from the Scaffold reserve room for the top and bottom bars. Content
    // applies them so its list is not drawn under either bar.
    Scaffold(
            topBar = {
                AppBar()
            },
            bottomBar = {
                ActionButtons()
            },
            snackbarHost = {
                SnackbarHost(
                        hostState = userState.snackBarHostState
                )
            }
    ) { paddingValues ->
        Content(Modifier.padding(paddingValues))
    }
}


@Composable
internal fun AppBar(
    viewModel: ReasonViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {
    StepTopAppBar(
            title = StringResources.StringResources(viewModel.title.value),
            onBackPress = { flowCommunicator.intermediateInput?.invoke(StepStatus.back, null) }
    )
}


@Composable
internal fun ActionButtons(viewModel: ReasonViewModel = koinViewModel()) {
    val isAddressEnabled = viewModel.isNextButtonEnabled.value
    // The next button's enabled flag comes only from isNextButtonEnabled. A click goes straight to
    // onNextClick, with no check made here.
    StepActionButtons(
            isNextButtonEnable = isAddressEnabled,
            onPositiveButtonClick = { viewModel.onNextClick() }
    )
}

@Composable
internal fun Content(
        modifier: Modifier = Modifier,
        viewModel: ReasonViewModel = koinViewModel()
) {
    Column(
            modifier =
                    modifier
                            .testTag("UndeliveredReasonScreen")
                            .fillMaxSize()
                            .background(color = ScreenColor.screenBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // Each view gets a fresh Modifier, so the scaffold padding applies once, on the outer
        // Column only.
        if (viewModel.isReasonCategoryEnabled.value) SingleChoiceReasonCategorySelectionView(Modifier)
        else SingleChoiceReasonSelectionView(Modifier)
    }
}

@Composable fun SingleChoiceReasonSelectionView(modifier: Modifier, viewModel: ReasonViewModel = koinViewModel()) {
    // The index is mapped back to the reason's identifier. For example, tapping the third row
    // sends reasons.value[2].identifier to updateSelectedReason.
    fun onCheck(it: Int) {
        viewModel.updateSelectedReason(viewModel.reasons.value[it].identifier)
    }

    Column(
            modifier =
                    modifier
                            .fillMaxSize()
                            .background(color = ScreenColor.screenBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The item count is read from reasons.value on each composition. Each row displays the
            // identifier's string form as its text.
            items(count = viewModel.reasons.value.size) { index ->
                Text(
                        text = viewModel.reasons.value[index].identifier.toString(),
                        modifier = Modifier.fillMaxWidth().clickable { onCheck(index) }
                )
            }
        }
    }
}

@Composable fun SingleChoiceReasonCategorySelectionView(modifier: Modifier, viewModel: ReasonViewModel = koinViewModel()) {
    Column(
            modifier =
                    modifier
                            .fillMaxSize()
                            .background(color = ScreenColor.screenBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // This first dropdown lists the categories. The safe cast ignores any picked item that is
        // not a ReasonCategory, so only real categories reach onCategorySelected.
        SearchableDropdownMenuBox(
            items = viewModel.reasonCategory.value.toParentDropDownItemDataList(),
            label = StringResources.label_address_type,
            placeHolderName = StringResources.label_select,
        ) {
            (it as? ReasonCategory)?.let { item ->
                viewModel.onCategorySelected(item)
            }
        }

        // This second dropdown lists the reasons. A pick is cast to
        // SingleChoiceReasonUseCase.Input, and its identifier follows the same
        // updateSelectedReason path that a list tap uses.
        SearchableDropdownMenuBox(
            items = viewModel.reasons.value.toReasonsDropDownItemDataList(),
            label = StringResources.label_address_type,
            placeHolderName = StringResources.label_select,
        ) {
            (it as? SingleChoiceReasonUseCase.Input)?.let { item ->
                viewModel.updateSelectedReason(item.identifier)
            }
        }
    }
}
