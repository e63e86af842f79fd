/*
 * Runs the authenticated setup by calling base.login and turning its three outcomes into
 * SetupListener callbacks: success completes setup, an invalid status reports the error list, and
 * any other error fails with its message.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.SetupListener
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setupAuthenticated(
    base: WeldaRiaLogicBase,
    enableUiDismiss: Boolean,
    setupListener: SetupListener,
) {
    base.login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = {
            setupListener.onSetupCompleted()
        },
        onInvalidStatus = { errorList: List<StatusCheckError> ->
            setupListener.onSetupFailed(SetupFailure.InvalidStatus(errorList))
        },
        onError = { message: String ->
            // An "Already" message means the terminal is already logged in
            if (message.contains("Already")) {
                // The match is case-sensitive, so a message containing only lowercase "already"
                // falls through to AuthenticationFailed instead.
                setupListener.onSetupCompleted()
            } else {
                setupListener.onSetupFailed(SetupFailure.AuthenticationFailed(message))
            }
        }
    )
}
