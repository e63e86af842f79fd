/*
 * A Compose dropdown that works either as a read-only picker or as a type-to-search field, plus
 * mappers that turn domain lists into the items it shows. SearchableDropdownMenuBox keeps the
 * field text and the open state itself. Typing updates the text, opens the menu once the query has
 * at least three characters, and passes the query to onSearchByQuery so the caller can supply
 * fresh items. Picking a row writes its itemName into the field, closes the menu and passes the
 * row's data to onSelectedItem. The mappers pair each element with a string made by toString.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import io.garlafen.appflow.domain.model.fetchAddress.AddressData
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.data.ReasonCategory
import io.garlafen.appflow_android.steps.reschedule.TimeSlotObject
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.outlineColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchableDropdownMenuBox(
    modifier: Modifier = Modifier,
    selected: String = "",
    items: List<SearchableDropDownItemData<Any?>>,
    label: String = "",
    placeHolderName: String = "",
    icon: ImageVector = Icons.Default.AccountBox,
    isSearchByQueryDisable: Boolean = true,
    onSearchByQuery: (String) -> Unit = {},
    onSelectedItem: (Any?) -> Unit = {}
) {
    // Whether the menu is shown; it drives both the menu and the trailing arrow.
    var expanded by remember { mutableStateOf(false) }
    // Seeded from selected only on first composition, because remember has no key, so a later
    // change to selected does not reset the text.
    var selectedText by remember { mutableStateOf(selected) }

    Box(
        modifier = modifier
            .testTag("RelationDropdown")
            .fillMaxWidth()
            .padding(Padding.paddingMedium_16)
    ) {
        // Keyed on the mode so the handler is rebuilt when it changes. In search mode a tap opens
        // or closes the menu only when the text has three or more characters: with "ab" it stays
        // closed. In picker mode every tap toggles it.
        val onExpandedChange = remember(isSearchByQueryDisable) {
            { _ : Boolean ->
                if (!isSearchByQueryDisable) {
                    // If Query will typable
                    if (selectedText.length >= 3) {
                        expanded = !expanded
                    } else {
                        expanded = false
                    }
                } else {
                    //if dropdown will not typable
                    expanded = !expanded
                }
            }
        }

        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = onExpandedChange,
        ) {
            //MenuAnchor - the textField in exposedDropdownMenuBox
            //text field is read-only when search by query is disabled
            //get query from user typed here
            //By using menuAnchor we prevent overlapping of TextField and DropDown

            val onValueChange = remember(onSearchByQuery) {
                { query: String ->
                    selectedText = query
                    // Opening follows the query length on each keystroke. Typing "Ber" opens the
                    // menu, and deleting back to "Be" closes it.
                    expanded = query.length >= 3
                    // Called for every edit, short queries included, so the caller decides when to
                    // search.
                    onSearchByQuery(query)
                }
            }

            // menuAnchor ties the menu's position to this field. readOnly in picker mode means a
            // tap toggles the menu instead of raising the keyboard.
            OutlinedTextField(
                value = selectedText,
                onValueChange = onValueChange,
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                readOnly = isSearchByQueryDisable,
                label = { Text(text = label) },
                placeholder = { Text(text = placeHolderName) },
                leadingIcon = { Icon(imageVector = icon, contentDescription = null) },
                trailingIcon = {
                    if (isSearchByQueryDisable) {
                        // The arrow is shown only in picker mode, where tapping is the only way to
                        // open the list.
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                maxLines = 1,
                colors = outlineColors
            )

            // onDismissRequest does nothing, so tapping outside leaves the menu open. It closes
            // through a field tap, a selection or a query shorter than three characters.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {},
                content = {
                    items.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(text = item.itemName) },
                            onClick = {
                                selectedText = item.itemName
                                expanded = false
                                onSelectedItem(item.data)
                            }
                        )
                    }
                }
            )

        }
    }
}

/**
 * Each element's own toString becomes its label; a null element is labelled "null".
 */
fun <T> List<T>.toSearchableDropDownItemDataList(): List<SearchableDropDownItemData<T>> {
    return this.map { SearchableDropDownItemData(it.toString(), it) }
}

/**
 * The safe call plus Any?.toString gives the label "null" when the slot or its timeSlot is null;
 * the element itself is still kept as the data.
 */
fun List<TimeSlotObject?>.toSlotListDropDownItemDataList(): List<SearchableDropDownItemData<Any?>> {
    return this.map { SearchableDropDownItemData<Any?>(it?.timeSlot.toString(), it) }
}

/**
 * Labels come from categoryName, with the same "null" label for a null entry.
 */
fun List<ReasonCategory?>.toParentDropDownItemDataList(): List<SearchableDropDownItemData<Any?>> {
    return this.map { SearchableDropDownItemData<Any?>(it?.categoryName.toString(), it) }
}

/**
 * Labels come from message; a null input is still listed and selectable.
 */
fun List<SingleChoiceReasonUseCase.Input?>.toReasonsDropDownItemDataList(): List<SearchableDropDownItemData<Any?>> {
    return this.map { SearchableDropDownItemData<Any?>(it?.message.toString(), it) }
}

/**
 * Labels come from the customer's name, and the whole customer is passed back on selection.
 */
fun List<PickupCustomer?>.toAdhocCustomerDropDownItemDataList(): List<SearchableDropDownItemData<Any?>> {
    return this.map { SearchableDropDownItemData<Any?>(it?.name.toString(), it) }
}

/**
 * Labels come from the address's name, and the AddressData object is passed back on selection.
 */
fun List<AddressData?>.toAdhocCustomerAddressName(): List<SearchableDropDownItemData<Any?>> {
    return this.map { SearchableDropDownItemData<Any?>(it?.name.toString(), it) }
}
