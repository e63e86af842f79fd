/*
 * Shows a step screen that splits consignment numbers held in CNListViewModel into "Non Picked Up"
 * and "Picked Up" tabs, and passes the user's actions to the AppFlowViewModel flow communicator.
 * CNListScreen first calls onAppear and forwards every transientResult value to
 * onIntermediateResponse. It then builds a Scaffold whose bottom bar depends on isPartialFlow:
 * fail and success buttons in a partial flow, otherwise StepActionButtons that emit a
 * CnListUseCase.Output. Each composable gets its view model through koinViewModel, which resolves
 * it from the current ViewModelStoreOwner, so they all read the same list, flag and title state.
 * Back presses go to intermediateInput as StepStatus.back.
 */
package io.garlafen.appflow_android.steps.cnList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.TextColor
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import io.garlafen.common_ui_and_utils_android.ui.ActionButton
import io.garlafen.common_ui_and_utils_android.ui.Size
import io.garlafen.mobileapp.MR
import org.koin.androidx.compose.koinViewModel
import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

@Composable
fun CNListScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: CNListViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current
) {
    // Keyed on lifecycleOwner, so onAppear runs and the observer is registered once per owner, and
    // again only if the owner changes; onDispose removes it. With no transientResult, no observer
    // is registered.
    DisposableEffect(lifecycleOwner) {
        // onAppear runs before the observer is attached, so a value that transientResult already
        // holds reaches onIntermediateResponse only after the view model has been set up.
        viewModel.onAppear(flowCommunicator)
        // The observer is kept in a local val so that onDispose can pass the same instance to
        // removeObserver; a fresh lambda would not match the registered observer.
        val observer = Observer<Any?> {
            viewModel.onIntermediateResponse(it, flowCommunicator)
        }
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)
        onDispose { flowCommunicator.transientResult?.removeObserver(observer) }
    }

    Scaffold(
        topBar = {
            AppBar()
        },
        bottomBar = {
            if (viewModel.isPartialFlow.value) {
                // In a partial flow, only the fail and success buttons that the view model makes
                // visible are shown.
                CNListButtons()
            } else {
                // Outside a partial flow, the standard step buttons are shown, and they produce
                // the step's output.
                BottomBar()

            }
        },
        floatingActionButton = {
        },
        snackbarHost = {
            SnackbarHost(userState.snackBarHostState)
        },
        content = {
            Content(Modifier.padding(it))
        }
    )
}

/**
 * The title comes from the view model. Back sends StepStatus.back with a null payload, and does
 * nothing when intermediateInput is null because of the safe call.
 */
@Composable
fun AppBar(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: CNListViewModel = koinViewModel(),
) = StepTopAppBar(
    title = viewModel.title.value,
    onBackPress = { flowCommunicator.intermediateInput?.invoke(StepStatus.back, null) }
)

/**
 * The modifier carries the Scaffold's inner padding, so the tabs sit between the top bar and the
 * bottom bar instead of under them.
 */
@Composable
fun Content(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = ScreenColor.screenBackgroundColor)
    ) {
        TabScreen()
    }
}

/**
 * A round button in the primary colour with an empty body; a click is handed to
 * onFloatingButtonClick together with the flow communicator.
 */
@Composable
fun FloatingButton(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: CNListViewModel = koinViewModel(),
) {

    FloatingActionButton(
        onClick = {
            viewModel.onFloatingButtonClick(flowCommunicator)
        },
        modifier = Modifier.padding(Padding.paddingMedium_16),
        shape = CircleShape,
        containerColor = Colors.primaryColor
    ) {

    }
}


@Composable
private fun TabScreen(
    viewModel: CNListViewModel = koinViewModel()
) {
    // The index survives recomposition but starts at 0 ("Non Picked Up") each time TabScreen
    // enters composition. It indexes both tabs and tabPositions.
    var tabIndex by remember { mutableIntStateOf(0) }

    // These titles also act as keys: the when below and TabContent compare against these exact
    // strings, so a changed title must be changed in all three places.
    val tabs = listOf("Non Picked Up", "Picked Up")

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = ScreenColor.screenBackgroundColor)) {
        TabRow(selectedTabIndex = tabIndex, indicator = { tabPositions ->
            Box(
                modifier = with(TabRowDefaults) {
                    // tabIndicatorOffset places the rounded indicator under the tab at
                    // tabPositions[tabIndex], so tabIndex must stay within the range of tabs.
                    Modifier
                        .tabIndicatorOffset(tabPositions[tabIndex])
                        .height(Padding.paddingSmall_4)
                        .clip(RoundedCornerShape(Padding.paddingSmall_4))
                        .background(color = Colors.primaryColorLight)
                }
            )
        }) {
            // Each tab gets one Tab. A click stores that tab's position in tabIndex, and because
            // tabIndex is Compose state, the row and the body below recompose with the new
            // selection.
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = tabIndex == index,
                    onClick = { tabIndex = index },
                    text = { Text(text = title) },
                    modifier = Modifier.fillMaxWidth(),
                    selectedContentColor = Colors.primaryColorLight,
                    unselectedContentColor = Color(0xFF333333),
                )

            }
        }
        // The body is chosen by the selected title. When the matching list is empty, a centred
        // message replaces the list; for example, tabIndex 1 with an empty pickedUpCns shows
        // label_no_picked_up instead of a LazyColumn.
        when (tabs[tabIndex]) {
            "Non Picked Up" -> if (viewModel.nonPickedUpCns.value.isEmpty()) {
                Text(
                    text = StringResources.label_nothing_pending_on_picked_up,
                    modifier = Modifier
                        .padding(Padding.paddingMedium_16)
                        .align(Alignment.CenterHorizontally),
                    style = LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            lineHeight = 1.2.em
                        )
                    )
                )
            } else TabContent(
               type = tabs[tabIndex],
                content = StringResources.label_nothing_pending_on_picked_up
            )

            "Picked Up" -> if (viewModel.pickedUpCns.value.isEmpty()) {
                Text(
                    text = StringResources.label_no_picked_up,
                    modifier = Modifier
                        .padding(Padding.paddingMedium_16)
                        .align(Alignment.CenterHorizontally),
                    style = LocalTextStyle.current.merge(
                        MaterialTheme.typography.bodyMedium.copy(
                            lineHeight = 1.2.em
                        )
                    )
                )
            } else TabContent(
                type = tabs[tabIndex],
                content = StringResources.label_no_picked_up
            )

        }

    }

}

/**
 * The list is chosen by comparing type with "Non Picked Up", and any other type shows pickedUpCns.
 */
@Composable
private fun TabContent(
    viewModel: CNListViewModel = koinViewModel(),
    type: String,
    content: String
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        if (type == "Non Picked Up") {
            // The row count and each row's lookup both come from nonPickedUpCns.value, and each
            // index is rendered as an Item with the entry at that position.
            items(
                count = viewModel.nonPickedUpCns.value.size,
                itemContent = {
                    Item(title = viewModel.nonPickedUpCns.value[it])
                }
            )
        } else {
            // Same as above for pickedUpCns, which is the list passed as scannedConsignment in the
            // bottom bar's output.
            items(
                count = viewModel.pickedUpCns.value.size,
                itemContent = {
                    Item(title = viewModel.pickedUpCns.value[it])
                }
            )
        }

    }

}

/**
 * One padded row that shows a single consignment title in the secondary text colour with medium
 * weight.
 */
@Composable
fun Item(
    title: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Padding.paddingMedium_16,
                top = Padding.paddingSmall_4,
                end = Padding.paddingMedium_16,
                bottom = Padding.paddingSmall_4
            )
    ) {
        Text(
            text = title,
            color = TextColor.textSecondaryColor,
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                    lineHeight = 1.2.em,
                )
            )
        )
    }
}

@Composable
private fun CNListButtons(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: CNListViewModel = koinViewModel()
) {
    // The padding uses the appflow theme's Size, written fully qualified because the imported Size
    // is the common UI one used for the spacing.
    Row(
        modifier = Modifier
            .padding(io.garlafen.appflow_android.theme.Size.sizeMedium_8)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Size.extraSmall),
        verticalAlignment = Alignment.Top
    ) {
        // Each button appears only while its flag is true and has weight 1f, so two visible
        // buttons split the row equally and a single one fills it.
        if (viewModel.isFailVisible.value) {
            ActionButton(
                Color.Red,
                StringResources.fail,
                { viewModel.onFailedClick(flowCommunicator) },
                modifier = Modifier.weight(1f),
            )
        }
        // The success colour comes from the shared MR colour resources, while fail uses plain red.
        if (viewModel.isSuccessVisible.value) {
            ActionButton(
                colorResource(MR.colors.delivered_button.resourceId),
                StringResources.success,
                { viewModel.onSuccessClick(flowCommunicator) },
                modifier = Modifier.weight(1f)
            )
        }

    }
}

/**
 * Next is enabled according to isNextButtonEnable. onResult reads the view model at the moment it
 * is invoked and packs the state into CnListUseCase.Output: pickedUpCns as scannedConsignment,
 * nonPickedUpCns as unScannedConsignment, plus the parent-to-child CN map and the partial-pick
 * flag.
 */
@Composable
private fun BottomBar(
    viewModel: CNListViewModel = koinViewModel()
) {
    StepActionButtons(
        isNextButtonEnable = viewModel.isNextButtonEnable.value,
        onResult = {
            CnListUseCase.Output(
                scannedConsignment = viewModel.pickedUpCns.value,
                unScannedConsignment = viewModel.nonPickedUpCns.value,
                mapOfParentAndChildCns=viewModel.mapOfParentAndChildCnData.value,
                isPartialPicked =viewModel.isPartialPicked.value
            )
        }
    )
}
