/*
 * Shows a scrollable single-choice list with a checkbox on each entry, plus Close and OK buttons.
 * The chosen entry lives in remembered Compose state. Row clicks and checkbox handlers write that
 * state by index, and the OK handler reads it. If the chosen entry's message is "other" or
 * "others" in any letter case, a reason field appears. OK then reports the entry only if that
 * reason is non-empty, and reports a copy that carries the reason.
 */
package io.garlafen.appflow_android.steps.common

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.garlafen.appflow_android.theme.outlineColors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.ScreenColor
import io.garlafen.appflow_android.theme.StringResources

@Composable
fun SingleSelectionView(
    list: List<SelectionData>,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onUpdateSelection: (SelectionData) -> Unit,
    context: Context = LocalContext.current
) {
    // Starts as null, which keeps OK disabled and its label grey; remember keeps the choice across
    // recompositions of this composable.
    val selected = remember {
        mutableStateOf<SelectionData?>(null)
    }
    // Typed reason; it stays when the user moves to another entry, but it is only read while an
    // other/others entry is selected.
    val otherReason = remember { mutableStateOf("") }
    Column(
        modifier = modifier
            .padding(top = Padding.paddingLarge_24)
            .padding(horizontal = Padding.paddingSmall_8)
            .fillMaxSize()
            .background(color = ScreenColor.screenBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list only the height that is left, so the reason field and buttons
        // stay below it.
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(list.size) {
                // Tapping anywhere on the row and ticking its checkbox both select the same index.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = SelectItemAction(selected, list, it))
                ) {
                    // Ticked when the entry is == to the selection, so equal entries tick
                    // together; unticking a ticked box leaves it selected.
                    Checkbox(
                        checked = selected.value == list[it],
                        onCheckedChange = SelectItemToggle(selected, list, it)
                    )
                    // A null message shows as blank text, and such an entry never counts as the
                    // other option.
                    Text(text = list[it].message ?: "")
                }
            }
        }
        // A free-text reason is asked for when the "other" option is chosen
        if (selected.value?.message.equals(
                "other",
                ignoreCase = true
            ) || selected.value?.message.equals("others", ignoreCase = true)
        ) {
            // Single-line field; each keystroke writes into otherReason, which the OK handler
            // reads.
            OutlinedTextField(
                value = otherReason.value,
                onValueChange = { otherReason.value = it },
                label = { Text(text = "Reason") },
                singleLine = true,
                maxLines = 1,
                colors = outlineColors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Padding.paddingMedium_16)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(Padding.paddingMedium_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Close only calls onClose and reports no selection.
            Button(
                onClick = { onClose() },
                modifier = Modifier.padding(2.dp)
            ) {
                Text(text = StringResources.close, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = {
                    selected.value?.let {
                        // Repeats the other/others test against the selection at the moment OK is
                        // clicked.
                        if (selected.value?.message.equals(
                                "other",
                                ignoreCase = true
                            ) || selected.value?.message.equals("others", ignoreCase = true)
                        ) {
                            // For example, "Other" with reason "late" closes the view and reports
                            // the entry with otherReason "late"; an empty reason only shows a
                            // toast and leaves the view open.
                            if (otherReason.value.isNotEmpty()) {
                                // In both branches onClose runs before onUpdateSelection, so the
                                // caller is closed first and then receives the result.
                                onClose()
                                onUpdateSelection(it.copy(otherReason = otherReason.value))
                            } else {
                                Toast.makeText(
                                    context, "Please enter reason.", Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // Any other entry is reported as is, with no reason attached.
                            onClose()
                            onUpdateSelection(it)
                        }
                    }
                },
                modifier = Modifier.padding(2.dp),
                enabled = selected.value != null
            ) {
                // The colour follows the same null check as enabled: blue once an entry is chosen,
                // grey before that.
                Text(
                    text = StringResources.okay, color = if (selected.value != null) {
                        Color.Blue
                    } else {
                        Color.Gray
                    }, fontWeight = FontWeight.Bold
                )
            }
        }
    }

}
