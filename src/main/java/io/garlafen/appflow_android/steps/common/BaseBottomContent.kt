/*
 * Wraps caller content in a Box with a snackbar host layered over it, so an error message can
 * appear on top. The snackbar state is remembered across recompositions. The error is shown from a
 * coroutine on the lifecycle's scope, because showing a snackbar suspends until it is dismissed.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import io.garlafen.appflow_android.theme.StringResources
import kotlinx.coroutines.launch

@Composable
fun BaseBottomContent(
    modifier: Modifier = Modifier,
    isShowError: Boolean = false,
    errorMessage: String = StringResources.generic_error,
    content: @Composable () -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed only on lifecycleOwner, so isShowError and errorMessage are read when the effect first
    // runs or the owner changes, not on every recomposition.
    DisposableEffect(lifecycleOwner) {
        if (isShowError) {
            lifecycleOwner.lifecycle.coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    message = errorMessage,
                    duration = SnackbarDuration.Indefinite
                )
            }
        }
        onDispose {}
    }

    Box(
        modifier = modifier
    ) {
        content()
        // Declared after content so the snackbar is drawn above it.
        SnackbarHost(hostState = snackbarHostState)
    }
}
