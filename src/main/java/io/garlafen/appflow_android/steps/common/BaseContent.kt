/*
 * Stacks a full-size loading view over caller content in a Box while isLoading is true; the
 * content stays composed underneath.
 */
package io.garlafen.appflow_android.steps.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.garlafen.appflow_android.theme.StringResources

@Composable
fun BaseContent(modifier: Modifier = Modifier,
                isLoading: Boolean = false,
                loadingMessage: String = StringResources.loading,
                content: @Composable () -> Unit) {
    Box(
        modifier = modifier
    ) {
        content()
        // Placed after content so the loading view is drawn on top of it.
        if (isLoading) {
            LoadingView(Modifier.fillMaxSize(), loadingMessage)
        }
    }
}
