/*
 * Builds the receiver-details step of a flow: a scaffold with a title bar, a scrolling form and
 * next/back buttons, all driven by a shared ReceiverListViewModel. Results come back through the
 * flow communicator's transientResult LiveData, which the root screen observes for as long as it
 * is composed and hands to the view model. User edits go straight into the view model's state and
 * trigger its validation. That validation drives the next button's enabled flag. The next button
 * bundles the current field values into a Validate action and sends it to the flow as an
 * intermediate step. SelectionUiView is a standalone search-as-you-type picker that only reports a
 * choice through its callback.
 */
package io.garlafen.appflow_android.steps.relation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.em
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.compose.runtime.DisposableEffect
import io.garlafen.appflow.domain.steps.relation.RelationIntermediateHandler
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.SearchableDropdownMenuBox
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.steps.common.toSearchableDropDownItemDataList
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.outlineColors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources
import io.garlafen.appflow_android.theme.TextColor
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

/**
 * Each child composable resolves its view model through koinViewModel with the default owner, so
 * they all share one ReceiverListViewModel instance. flowCommunicator may be null, and then every
 * flow call is skipped through safe calls.
 */
@Composable
fun RelationScreen(
    flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current,
    viewModel: ReceiverListViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    context: Context = LocalContext.current,
    userState: UserState = LocalUserStateController.current
) {
    // Each result is handed to the view model first, and only then is null passed to
    // intermediateResult.
    val observable = Observer<Any?> { result ->
        viewModel.onResult(result, context, flowCommunicator)
        flowCommunicator?.intermediateResult(null)
    }
    // Keyed on the lifecycle owner, so the observer is registered once per owner rather than on
    // every recomposition. onDispose removes it when the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        // The effect block captures the observer instance from the composition in which it ran, so
        // onDispose removes that same instance even though later recompositions build new Observer
        // objects.
        flowCommunicator?.transientResult?.observe(lifecycleOwner, observable)
        // onAppear runs once per lifecycle owner, right after the observer is attached, and not on
        // every recomposition.
        viewModel.onAppear(flowCommunicator)
        onDispose { flowCommunicator?.transientResult?.removeObserver(observable) }
    }
    // The snackbar host comes from the user-state controller, so messages shown through that
    // controller's host state appear on this screen.
    Scaffold(
        topBar = {
            AppBar()
        },
        bottomBar = {
            ActionButtons()
        },
        snackbarHost = {
            SnackbarHost(hostState = userState.snackBarHostState)
        }
    ) { paddingValues ->
        Content(modifier = Modifier.padding(paddingValues))
    }
}

/**
 * The title is read from view-model state, so a change to it recomposes the bar.
 */
@Composable
private fun AppBar(
    flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current,
    viewModel: ReceiverListViewModel = koinViewModel()
) {
    // Back sends StepStatus.back with no payload and leaves navigation to the flow communicator.
    StepTopAppBar(
        title = viewModel.title.value,
        onBackPress = {
            flowCommunicator?.intermediateInput?.invoke(
                StepStatus.back, null
            )
        }
    )
}


/**
 * The enabled flag comes only from the view model's isNextButtonEnabled, which the field handlers
 * in Content refresh through their validate calls.
 */
@Composable
private fun ActionButtons(
    viewModel: ReceiverListViewModel = koinViewModel(),
    flowCommunicator: AppFlowViewModel? = LocalFlowCommunicator.current,
    context: Context = LocalContext.current
) {
    // Values are read when the click happens, not at composition, so the action carries whatever
    // the fields hold at that moment; receiverRelation is passed in both the first and the last
    // argument position of the output.
    StepActionButtons(
        onPositiveButtonClick = {
            val inputData = RelationUseCase.Output(
                viewModel.receiverRelation.value,
                viewModel.addressType.value,
                viewModel.name.value,
                viewModel.phoneNumber.value,
                viewModel.receiverRelation.value
            )
            val action = RelationIntermediateHandler.Action.Validate(inputData)
            flowCommunicator?.intermediateInput?.invoke(
                StepStatus.intermediate, action
            )
        },
        isNextButtonEnable = viewModel.isNextButtonEnabled.value
    )
}

/**
 * Each of the four inputs is drawn only when its visibility flag in the view model is true, so the
 * view model decides which fields this step asks for.
 */
@Composable
private fun Content(
    modifier: Modifier,
    viewModel: ReceiverListViewModel = koinViewModel()
) {

    // The caller's scaffold padding is applied before the background and scroll, which keeps the
    // form clear of the top and bottom bars.
    val contentModifier = modifier
        .fillMaxSize()
        .background(ScreenColor.screenBackgroundColor)
        .verticalScroll(rememberScrollState())

    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The heading is always shown, whichever fields are visible.
        Text(
            text = StringResources.label_reciever_details,
            Modifier
                .fillMaxWidth()
                .padding(top = Padding.paddingMedium_16)
                .padding(horizontal = Padding.paddingMedium_16),
            style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)),
        )
        // Hidden fields keep their view-model values, and those values still go into the output
        // when next is pressed.
        if (viewModel.isRelationShipVisible.value) {
            // The selection callback casts its value to String, so the dropdown items built from
            // relationNameList must return strings.
            SearchableDropdownMenuBox(
                selected = viewModel.receiverRelation.value,
                label = StringResources.label_reciever_relation,
                placeHolderName = StringResources.label_select,
                items = viewModel.relationNameList.value.toSearchableDropDownItemDataList()
            ){ response ->
                viewModel.onReceiverSelection(response as String)
            }
        }
        // The field shows exactly what is in viewModel.name, so every keystroke round-trips
        // through the view model before it is drawn.
        if (viewModel.isNameVisible.value) {
            // Each change stores the raw text and then calls validateName, so validation always
            // sees the latest value.
            OutlinedTextField(
                value = viewModel.name.value,
                onValueChange = {
                    viewModel.name.value = it
                    viewModel.validateName()
                },
                colors = outlineColors,
                modifier = Modifier
                    .testTag("PhoneNumberField")
                    .fillMaxWidth()
                    .padding(
                        start = Padding.paddingMedium_16,
                        top = Padding.paddingSmall_8,
                        end = Padding.paddingMedium_16,
                        bottom = Padding.paddingSmall_8
                    ),
                label = { Text(text = "Name") },
                leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                maxLines = 1,
            )
        }
        // The stored phone number is always digits only and at most 11 characters long.
        if (viewModel.isPhoneVisible.value) {
            // Truncation happens before filtering, so separators count toward the limit:
            // "12345-678901" (12 chars) becomes "12345-67890" and then "1234567890", which is 10
            // digits. A string of exactly 11 chars makes removeRange(11, 11), which removes
            // nothing.
            OutlinedTextField(
                value = viewModel.phoneNumber.value,
                onValueChange = { textFieldValue ->
                    // Cut the input to 11 characters, then keep only its digits
                    val number = if (textFieldValue.length > 10)
                        textFieldValue.removeRange(11, textFieldValue.length).toString() else textFieldValue
                    viewModel.phoneNumber.value = number.filter { char -> char.isDigit() }
                    viewModel.validatePhoneNextButton()
                },
                colors = outlineColors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Padding.paddingMedium_16,
                        top = Padding.paddingSmall_8,
                        end = Padding.paddingMedium_16,
                        bottom = Padding.paddingSmall_8
                    ),
                label = { Text(text = "Phone Number") },
                leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone,imeAction = ImeAction.Done),
                maxLines = 1,
            )
        }

        // Like the relation picker, this is shown only when its flag is set, and it expects string
        // items.
        if (viewModel.isAddressTypeVisible.value) {
            // Choosing an item calls onAddressSelection and does not write addressType here, so
            // the displayed selection changes only if the view model updates that state.
            SearchableDropdownMenuBox(
                selected = viewModel.addressType.value,
                label = StringResources.label_address_type,
                placeHolderName = StringResources.label_select,
                items = viewModel.addressTypeListItem.value.toSearchableDropDownItemDataList()
            ){ response ->
                viewModel.onAddressSelection(response as String)
            }
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * State is remembered without keys, so if data changes, the results are not refreshed until the
 * next edit to the search text.
 */
@Composable
fun SelectionUiView(title:String,data: List<String>,onSelection: (String) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    var selectedText by remember { mutableStateOf("") }
    var selectedIndex by remember { mutableIntStateOf(0) }

    var searchText by remember { mutableStateOf("") }
    // These initial entries are never shown unless the menu opens, and it only opens after the
    // text is edited past three characters, which replaces them.
    var searchResults by remember { mutableStateOf(listOf("Result 1", "Result 2", "Result 3")) }
    var isDropdownExpanded by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The padding and start alignment match the text fields in Content, so this picker lines up
    // with them when placed in the same column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Padding.paddingMedium_16,
                top = Padding.paddingSmall_8,
                end = Padding.paddingMedium_16,
                bottom = Padding.paddingSmall_8
            )
            .clickable { expanded = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only typing changes the results: onValueChange runs on user edits, not when code assigns
        // searchText.
        OutlinedTextField(
            value = searchText,
            onValueChange = {newText ->
                searchText = newText
                // Only search once more than three characters are typed
                if (newText.length > 3) {
                    // Matching is a case-insensitive substring test in the order of data: with
                    // data "Mother" and "Grandmother", typing "moth" keeps both, and an empty
                    // match opens an empty menu.
                    searchResults = data.filter { it.contains(newText, ignoreCase = true) }
                    isDropdownExpanded = true
                } else {
                    // Deleting back to three or fewer characters clears the results and closes the
                    // menu, even if it was open.
                    searchResults = emptyList()
                    isDropdownExpanded = false
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            label = { Text(text = title, style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)),) },
            trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        )

        // The Box gives DropdownMenu an anchor just below the text field, and the menu is composed
        // only while it is expanded.
        if (isDropdownExpanded) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Tapping outside the menu closes it but keeps the typed text and the current
                // results.
                DropdownMenu(
                    expanded = isDropdownExpanded,
                    onDismissRequest = { isDropdownExpanded = false },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Colors.black)
                ) {
                    // A tap on an item puts its text into the field, closes the menu and then
                    // reports it through onSelection; the filter is not re-run because the field
                    // was set in code, not typed.
                    searchResults.forEach { result ->
                        DropdownMenuItem(
                            text = { Text(text = result, color = TextColor.textSecondaryColor, style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em)),) },
                            onClick = {
                                searchText = result
                                isDropdownExpanded = false
                                onSelection(result)
                            }
                        )
                    }
                }
            }
        }
    }

}
