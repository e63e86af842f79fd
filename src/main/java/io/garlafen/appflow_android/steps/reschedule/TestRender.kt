/*
 * Shows a Material 3 date picker dialog and a time input field, with a preview that puts both in a
 * full-screen white column. DatePickerCompose keeps its own open flag, and confirming, cancelling
 * or dismissing the dialog each hide it and call onClose. On confirm, the selected date goes out
 * as epoch millis and, when the conversion yields a value, as a day/month/year triple.
 */
package io.garlafen.appflow_android.steps.reschedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.util.convertEpochToFormattedDates

/**
 * Both selection callbacks default to no-ops, so a caller may pass only onClose.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerCompose(
    onClose: () -> Unit,
    onDateSelectedDayMonthYear: (Triple<String, String, String>) -> Unit = {},
    onDateSelectedEpoch: (Long?) -> Unit = {}
) {
    // Starts with no selected date; the effect inside the dialog content sets one.
    val state = rememberDatePickerState()
    // Starts true so the dialog shows on first composition; nothing here sets it back to true, so
    // once closed it stays hidden while this composable remains in composition.
    val openDialog = remember { mutableStateOf(true) }

    if (openDialog.value) {
        // On confirm, the epoch callback always runs, even if no date is selected, but the triple
        // callback runs only when convertEpochToFormattedDates returns non-null.
        DatePickerDialog(
            onDismissRequest = {
                openDialog.value = false
                onClose()
            },
            confirmButton = {
                TextButton(onClick = {
                    onDateSelectedEpoch(state.selectedDateMillis)
                    state.selectedDateMillis.convertEpochToFormattedDates()?.let(onDateSelectedDayMonthYear)
                    openDialog.value = false
                    onClose()
                }) {
                    Text(
                        text = "Ok",
                        textAlign = TextAlign.Center
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    openDialog.value = false
                    onClose()
                }) {
                    Text(
                        text = "Cancel",
                        textAlign = TextAlign.Center
                    )
                }
            },
            content = {
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so this runs once when the content enters composition,
                    // preselecting the current time; a later pick by the user is not overwritten
                    // on recomposition.
                    state.selectedDateMillis = System.currentTimeMillis()
                }
                DatePicker(
                    state = state,
                    showModeToggle = false,
                    colors = DatePickerDefaults.colors(
                        todayContentColor = Colors.secondaryColor,
                        todayDateBorderColor = Colors.secondaryColor,
                        selectedDayContainerColor = Colors.secondaryColor,
                        selectedDayContentColor = Colors.primaryColor
                    )
                )
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerCompose() {
   // Shows hour and minute text fields instead of a clock dial, padded 16 dp on every side.
   TimeInput(
       rememberTimePickerState(),
       Modifier.padding(16.dp)
   )
}

@Preview(showSystemUi = true)
@Composable
fun PreviewRescheduleScreen(){
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White), verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Only onClose is passed, so picked dates go to the no-op defaults.
        DatePickerCompose(
            onClose = {}
        )
        TimePickerCompose()
    }
}
