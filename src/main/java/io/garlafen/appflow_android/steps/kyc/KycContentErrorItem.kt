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
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Renders nothing while errorState is null; the !! below relies on the value not changing
        // since this check.
        if (viewModel.errorState.value != null) {
            ShowError(
                errorState = viewModel.errorState.value!!,
                snackbarHostState = snackbarHostState,
                applicationContext = context
            )
        }
    }
}
