/*
 * Shares a caller-supplied UserState with descendant composables through LocalUserStateController.
 */
package io.garlafen.common_ui_and_utils_android.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import io.garlafen.common_ui_and_utils_android.models.UserState

/**
 * With compositionLocalOf, readers recompose when a different UserState is provided, and reading
 * with no provider throws.
 */
val LocalUserStateController =
    compositionLocalOf<UserState> { throw IllegalStateException("No UserState provided") }

@Composable
fun ProvideUserStateController(
    userState: UserState,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalUserStateController provides userState) {
        content()
    }
}
