/*
 * Shows a modal dialog for picking one piece reason from a list and reporting it through a submit
 * or cancel callback. The caller controls visibility through showDialog, which the dialog sets to
 * false after either button or a dismiss request. PieceReasonDialog holds the selection state and
 * passes it through RadioButtonGroup to each RadioButtonItem, whose clicks write to that same
 * state, so both buttons read the latest choice.
 */
package io.garlafen.appflow_android.steps.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase

@Composable
fun PieceReasonDialog(
    reasons: List<PieceReviewUseCase.PieceReason>,
    showDialog: MutableState<Boolean>,
    onSubmit: (PieceReviewUseCase.PieceReason) -> Unit = {},
    onCancel: (PieceReviewUseCase.PieceReason) -> Unit = {},
) {
    // Returning before remember avoids reasons.first(), which would throw on an empty list.
    if (reasons.isEmpty()) {
        // No reasons to show
        return
    }
    // This state is remembered outside the showDialog check, so a choice survives closing and
    // reopening: pick the third reason, cancel, reopen, and the third is still marked. It is not
    // reset when reasons changes.
    val selectedOption = remember { mutableStateOf(reasons.first()) }

    if (showDialog.value) {
        Dialog(
            onDismissRequest = { showDialog.value = false },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = Color.White,
                tonalElevation = 8.dp,
            ) {
                Column {
                    RadioButtonGroup(options = reasons, selectedOption = selectedOption)
                    Row {
                        // Each callback runs before the dialog hides and receives the current
                        // selection, which is the first reason if nothing was clicked.
                        TextButton(onClick = {
                            onCancel(selectedOption.value)
                            showDialog.value = false
                        }) {
                            Text("Cancel")
                        }
                        TextButton(onClick = {
                            onSubmit(selectedOption.value)
                            showDialog.value = false
                        }) {
                            Text("Submit")
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun RadioButtonGroup(options: List<PieceReviewUseCase.PieceReason>, selectedOption: MutableState<PieceReviewUseCase.PieceReason>) {
    LazyColumn{
        val count = options.size
        items(count) { index ->
            RadioButtonItem(
                options = options,
                selectedOption = selectedOption,
                index = index
            )
        }
    }
}

// One reason row: selecting it (row or radio) makes it the shared selection.
@Composable
fun RadioButtonItem(options: List<PieceReviewUseCase.PieceReason>, selectedOption: MutableState<PieceReviewUseCase.PieceReason>, index: Int) {
    val option = options[index]
    val select = SelectReasonAction(selectedOption, option)
    // A row counts as selected when its reason equals the shared value.
    Row(Modifier.selectable(selected = selectedOption.value == option, onClick = select), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selectedOption.value == option, onClick = select)
        // A null name shows as an empty label.
        Text(text = option.name.orEmpty())
    }
}

@Preview
@Composable
fun NonDeliveryReasonPopupPreview() {
    // The preview opens the dialog at once, using reasons from a new PieceReviewViewModel.
    val viewModel = PieceReviewViewModel()
    val showDialog = remember { mutableStateOf(true) }
    PieceReasonDialog(reasons = viewModel.reasons, showDialog = showDialog)
}
