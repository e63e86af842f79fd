package io.garlafen.common_ui_and_utils_android.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import io.garlafen.common_ui_and_utils_android.models.UserState

/**
 * Shows the error on the screen
 *
 * @param userState : UserState - User state for the screen
 * @param error : ErrorData - The error data
 * @param snackBarHostState : SnackbarHostState - Snackbar host state
 * @param context : Context - Context used for toasts
 */
@Composable
fun ShowError(
    userState: UserState,
    error: ErrorData,
    snackBarHostState: SnackbarHostState,
    context: Context = LocalContext.current
) {
    // Each non-GeneralError variant only gets a fixed toast naming the variant, shown once per
    // error; it does not call showError(null).
    when (error) {
        is ErrorData.AdsIdNeeded -> {
            LaunchedEffect(error) {
                Toast.makeText(context, "UnHandled error: AdsIdNeeded", Toast.LENGTH_SHORT).show()
            }
        }

        is ErrorData.AppUpdate -> {
            LaunchedEffect(error) {
                Toast.makeText(context, "UnHandled error: AppUpdate", Toast.LENGTH_SHORT).show()
            }
        }

        is ErrorData.GeneralError -> {
            when (val displayType = error.displayType) {
                is DisplayType.SnackBar -> {
                    // Keyed on the message, so a recomposition with the same text does not queue
                    // the snackbar again.
                    LaunchedEffect(displayType.error) {
                        snackBarHostState.showSnackbar(
                            displayType.error,
                            actionLabel = "x",
                            duration = SnackbarDuration.Short
                        )
                        // Runs only after showSnackbar returns, on timeout or the "x" action, so
                        // the error stays set while the snackbar is visible.
                        userState.showError(null)
                    }
                }

                is DisplayType.Alert -> {
                    SimpleAlertDialog(displayType.title, displayType.error) {
                        // The error is reset only when the dialog's callback fires.
                        userState.showError(null)
                    }
                }

                is DisplayType.Toast -> {
                    // Unlike the snackbar and alert branches, this one does not call
                    // showError(null). Keyed on the message, so a recomposition does not show the
                    // toast again.
                    LaunchedEffect(displayType.error) {
                        Toast.makeText(context, displayType.error, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        is ErrorData.Unauthorised -> {
            LaunchedEffect(error) {
                Toast.makeText(context, "UnHandled error: Unauthorised", Toast.LENGTH_SHORT).show()
            }
        }

        is ErrorData.WrongTime -> {
            LaunchedEffect(error) {
                Toast.makeText(context, "UnHandled error: WrongTime", Toast.LENGTH_SHORT).show()
            }
        }

        is ErrorData.GeofenceError -> {
            LaunchedEffect(error) {
                Toast.makeText(context, "UnHandled error: GeofenceError", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
