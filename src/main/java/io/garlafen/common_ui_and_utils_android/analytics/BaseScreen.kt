/*
 * Wraps a screen's Compose content with analytics and shared UI state. When the effect starts for
 * the lifecycle owner, it logs a Firebase screen-view event, and on dispose it logs the elapsed
 * time. Content gets an event logger and a UserState through nested providers. That state's
 * loading and error values then drive overlays drawn above the content. The helper functions keep
 * one FirebaseAnalytics and one event logger per composition.
 */
package io.garlafen.common_ui_and_utils_android.analytics

import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.common_ui_and_utils_android.models.FirebaseAnalyticsEventLogger
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.ProvideFirebaseEventController
import io.garlafen.common_ui_and_utils_android.providers.ProvideUserStateController
import io.garlafen.common_ui_and_utils_android.ui.LoadingDialog
import io.garlafen.common_ui_and_utils_android.ui.ShowError
import java.util.Calendar
import org.koin.compose.koinInject

private const val TAG = "BaseScreen"

@Composable
fun BaseScreen(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    modifier: Modifier = Modifier,
    title: String, analyticsEnabled: Boolean = true,
    trackScreenTime: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Only the first title is kept for this composition; a later title value passed in is not picked
    // up.
    val screenName = remember { title }
    // Created once and handed to content through ProvideUserStateController, so whatever content
    // sets in isLoading or errorData drives the overlays below.
    val state = remember { UserState() }
    val firebaseAnalytics = rememberFirebaseAnalytics()
    val firebaseAnalyticsEventLogger = rememberFirebaseAnalyticsLogger()
    rememberUpdatedState(newValue = true)

    // Keyed on owner: a new owner disposes the old effect, which logs its duration, then logs a
    // fresh screen view.
    DisposableEffect(owner) {

        Log.d(TAG, "BaseScreen: created $screenName")
        var timeStart = Calendar.getInstance().timeInMillis
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "$screenName")
        }, analyticsEnabled)
        onDispose {
            // Elapsed milliseconds since the effect began, for example start 1000 and end 4500
            // gives 3500. It goes only to Logcat, not to Firebase.
            val timeEnd = Calendar.getInstance().timeInMillis - timeStart
            Log.d(TAG, "BaseScreen: destoryed $screenName $timeEnd")
            timeStart = -1
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ProvideFirebaseEventController(firebaseAnalyticsEventLogger = firebaseAnalyticsEventLogger) {
            ProvideUserStateController(userState = state) {
                // Overlays are composed after content, so they draw on top of it inside the Box.
                content()
                if (state.isLoading.value) {
                    LoadingDialog(userState = state)
                }
                state.errorData.value?.let {
                    ShowError(state, it, state.snackBarHostState)
                }
            }
        }
    }
}

private fun FirebaseAnalytics.logEvent(
    eventName: String,
    eventParams: Bundle,
    isAnalyticsEnabled: Boolean
) {
    // When analytics is disabled, the event is dropped with no log or fallback.
    if (isAnalyticsEnabled) logEvent(eventName, eventParams)
}

@Composable
fun rememberFirebaseAnalytics(): FirebaseAnalytics {
    val context = LocalContext.current

    // With no keys, the instance from the first composition is kept even if the context later
    // changes.
    return remember {
        FirebaseAnalytics.getInstance(context)
    }!!
}

@Composable
fun rememberFirebaseAnalyticsLogger(
    store: LocalStore? = koinInject<LocalStore>()
): FirebaseAnalyticsEventLogger {
    val context = LocalContext.current

    return remember {
        // A null store throws here on first composition; later recompositions reuse the remembered
        // logger.
        FirebaseAnalyticsEventLogger(context, store!!)
    }
}
