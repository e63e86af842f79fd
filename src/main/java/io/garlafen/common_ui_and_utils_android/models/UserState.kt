/*
 * Holds Compose-observable screen state: a loading flag, the current error and a snackbar host.
 * Snackbar and toast requests are wrapped as GeneralError with a display type and stored through
 * showError, replacing any error already held.
 */
package io.garlafen.common_ui_and_utils_android.models

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData

class UserState {

    var isLoading = mutableStateOf(false)
    val errorData: MutableState<ErrorData?> = mutableStateOf(null)
    val snackBarHostState = SnackbarHostState()

    /**
     * Passing null clears the held error.
     */
    fun showError(error: ErrorData?) {
        this.errorData.value = error
    }

    fun showLoading(show: Boolean) {
        isLoading.value = show
    }

    fun showSnackBar(message: String) {
        showError(ErrorData.GeneralError(true, DisplayType.SnackBar(message)))
    }

    fun showToast(message: String) {
        showError(ErrorData.GeneralError(true, DisplayType.Toast(message)))
    }
}
