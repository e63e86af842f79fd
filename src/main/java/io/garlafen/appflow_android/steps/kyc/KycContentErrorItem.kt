/*
 * Renders the view model's current error, if there is one, as a lazy-list item. It hands the error
 * to ShowError along with the snackbar host and context given at construction.
 */
package io.garlafen.appflow_android.steps.kyc

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.common.ShowError

internal class KycContentErrorItem(
    private val viewModel: KycScreenViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // While the error state holds null, this item emits nothing.
        if (viewModel.getErrorState().value != null) {
            ShowError(
                error = viewModel.getErrorState().value!!,
                snackBarHostState = snackbarHostState,
                context = context
            )
        }
    }
}
