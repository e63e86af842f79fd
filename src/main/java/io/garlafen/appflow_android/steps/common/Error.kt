/*
 * Shows a network error in the form its DisplayType selects: an alert dialog, a snackbar on the
 * given host, or a short toast. Blank messages show nothing, and any other type is ignored.
 */
package io.garlafen.appflow_android.steps.common

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.garlafen.ondemand.core.framework.network.DisplayType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowError(
    error: DisplayType, snackBarHostState: SnackbarHostState, context: Context
) {
    // Returning before any remember or effect means a blank message adds nothing to the
    // composition.
    if (error.errorMessage.isBlank()) return

    // Keyed on the error, so a new error resets the dialog to visible while a dismissed one stays
    // hidden across recompositions.
    val showDialog = remember(error) { mutableStateOf(true) }
    when (error) {
        is DisplayType.Alert -> {
            if (showDialog.value) {
                AlertDialog(onDismissRequest = { showDialog.value = false }) {
                    Text(
                        text = error.error, style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        is DisplayType.SnackBar -> {
            // Keyed on the host state and the error, so each new error shows its snackbar once
            // while this call stays composed with that host.
            LaunchedEffect(snackBarHostState, error) {
                snackBarHostState.showSnackbar(
                    error.error
                )
            }
        }

        is DisplayType.Toast -> {
            // Runs once per distinct error while composed, so recomposing with the same error
            // shows no second toast.
            LaunchedEffect(error) {
                Toast.makeText(context, error.error, Toast.LENGTH_SHORT).show()
            }
        }

        else -> {}
    }
}
