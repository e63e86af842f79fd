/*
 * Compose screen for a flow step where the user picks a customer from a searchable list, then one
 * of its addresses, and moves on or back. FetchAddressScreen sets up the lifecycle work and hands
 * layout to AppBar, ActionButtons and Content. Each of these resolves FetchAddressViewModel with
 * koinViewModel() under the same store owner, so they share one instance and read its title,
 * button, customer, address and selection values. On entering composition the screen calls
 * onAppear and subscribes to the flow's transientResult, and it unsubscribes when it leaves. Back
 * and positive-button presses go to the flow communicator and to onResult.
 */
package io.garlafen.appflow_android.steps.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddLocationAlt
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.em
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.koin.androidx.compose.koinViewModel

import io.garlafen.appflow.domain.model.fetchAddress.AddressData
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.SearchableDropdownMenuBox
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.steps.common.toAdhocCustomerAddressName
import io.garlafen.appflow_android.steps.common.toAdhocCustomerDropDownItemDataList
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController

/**
 * Each parameter defaults to a composition local or Koin, so a caller can pass its own user state,
 * lifecycle owner, communicator or view model.
 */
@Composable
fun FetchAddressScreen(
    userState: UserState = LocalUserStateController.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: FetchAddressViewModel = koinViewModel(),
) {
    // Forwards transient results of the flow to the view model
    val observer = Observer<Any?> { output ->
        output?.let {
            // The let drops null outputs, so onIntermediateResponse only ever receives non-null
            // values.
            viewModel.onIntermediateResponse(it)
        }
    }
    // The effect is keyed on lifecycleOwner, so a new owner disposes the old registration and runs
    // onAppear again. onDispose removes the same observer instance that this run registered, even
    // though recomposition creates new observers.
    DisposableEffect(lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, userState)
        // When transientResult is null, the safe call skips the subscription and the screen gets
        // no intermediate responses.
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)
        onDispose {
            flowCommunicator.transientResult?.removeObserver(observer)
        }
    }
    // The Scaffold's inner padding goes to Content so the list is not drawn under the top bar or
    // the action buttons.
    Scaffold(
        topBar = {
            AppBar()
        },
        bottomBar = {
            ActionButtons()
        },
        snackbarHost = {
            SnackbarHost(userState.snackBarHostState)
        }
    ) {
        Content(modifier = Modifier.padding(it))
    }
}

@Composable
private fun AppBar(
    viewModel: FetchAddressViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current
) {
    // The back press sends StepStatus.back with a null payload. If intermediateInput is null, the
    // press does nothing.
    StepTopAppBar(
        title = viewModel.title.value,
        onBackPress = {
            flowCommunicator.intermediateInput?.invoke(StepStatus.back, null)
        }
    )
}

@Composable
private fun ActionButtons(
    viewModel: FetchAddressViewModel = koinViewModel(),
) {
    // The next button's enabled state comes from isNextButtonEnabled, and a click calls onResult
    // with no arguments.
    StepActionButtons(
        onPositiveButtonClick = viewModel::onResult,
        isNextButtonEnable = viewModel.isNextButtonEnabled.value
    )
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    viewModel: FetchAddressViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current

) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScreenColor.screenBackgroundColor)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringResources.label_fetch_customer_address,
            modifier = Modifier.fillMaxWidth()
                .padding(top = Padding.paddingMedium, bottom = Padding.paddingMedium)
                .padding(horizontal = Padding.paddingMedium),
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 1.2.em
                )
            ),
        )
        // Typed queries go to fetchOnlineCustomer. The selection callback acts only on
        // PickupCustomer items and ignores items of any other type.
        SearchableDropdownMenuBox(
            items = viewModel.customerData.value.toAdhocCustomerDropDownItemDataList(),
            label = StringResources.label_available_customer,
            icon = Icons.Default.VerifiedUser,
            placeHolderName = StringResources.label_select,
            onSelectedItem = {
                if (it is PickupCustomer) {
                    // The communicator is passed along with the customer, which lets the view
                    // model talk to the flow when a customer is picked.
                    viewModel.onCustomerSelected(it, flowCommunicator)
                }
            },
            onSearchByQuery = {
                viewModel.fetchOnlineCustomer(it)
            }
        )
        // The address list has no search callback and accepts only AddressData selections.
        SearchableDropdownMenuBox(
            items = viewModel.addressList.value.toAdhocCustomerAddressName(),
            label = StringResources.label_available_address,
            icon = Icons.Default.AddLocationAlt,
            placeHolderName = StringResources.label_select,
            onSelectedItem = {
                if (it is AddressData) {
                    viewModel.onAddressSelected(it)
                }
            },
        )
        // The selected address text shows only when it is non-null and non-empty, so the ?: ""
        // fallback below only satisfies the type.
        if (!viewModel.selectedAddress.value.isNullOrEmpty()){
            Text(
                text = viewModel.selectedAddress.value ?: "",
                modifier = Modifier.fillMaxWidth()
                    .padding(top = Padding.paddingMedium, bottom = Padding.paddingMedium)
                    .padding(horizontal = Padding.paddingMedium),
                style = LocalTextStyle.current.merge(
                    MaterialTheme.typography.bodyMedium.copy(
                        lineHeight = 1.2.em
                    )
                ),
            )
        }
    }
}
