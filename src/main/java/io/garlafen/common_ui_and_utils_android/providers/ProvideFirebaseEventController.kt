/*
 * Exposes a FirebaseAnalyticsEventLogger to composables through a composition local. Wrapping
 * content in ProvideFirebaseEventController supplies the logger, and descendants read it from
 * LocalFirebaseEventController.
 */
package io.garlafen.common_ui_and_utils_android.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import io.garlafen.common_ui_and_utils_android.models.FirebaseAnalyticsEventLogger

/**
 * Reading this outside any provider throws IllegalStateException instead of falling back to a
 * default logger.
 */
val LocalFirebaseEventController =
    compositionLocalOf<FirebaseAnalyticsEventLogger> { throw IllegalStateException("No UserState provided") }

@Composable
fun ProvideFirebaseEventController(
    firebaseAnalyticsEventLogger: FirebaseAnalyticsEventLogger,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalFirebaseEventController provides firebaseAnalyticsEventLogger) {
        content()
    }
}
