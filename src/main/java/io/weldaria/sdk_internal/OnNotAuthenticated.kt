package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.listeners.SessionListener

/**
 * Handles the authentication flow when the user is not authenticated.
 * This function initiates the login process and retries the payment session upon successful login.
 *
 * @param enableUiDismiss Boolean flag to control UI dismissal behavior
 * @param sessionId Identifier of the payment session
 * @param finishTimeOut Timeout for finishing the session
 * @param enableReceiptUi Boolean flag to enable/disable receipt UI
 * @param enableReversal Boolean flag to enable/disable reversal functionality
 * @param listener Session listener to monitor session lifecycle events
 */
internal suspend fun WeldaRiaLogicBase.onNotAuthenticated(
    enableUiDismiss: Boolean,
    sessionId: String,
    finishTimeOut: Long,
    enableReceiptUi: Boolean,
    enableReversal: Boolean,
    listener: SessionListener
) {
    // On success the same payment session is requested again with every original argument
    // unchanged. Login failure and authentication failure are reported as different SessionFailure
    // types, each passing the login callback's value through as is.
    login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = {
            paymentSession(
                sessionId = sessionId,
                finishTimeOut = finishTimeOut,
                enableReceiptUi = enableReceiptUi,
                enableReversal = enableReversal,
                enableUiDismiss = enableUiDismiss,
                listener = listener
            )
        },
        onInvalidStatus = {
            listener.onSessionFailed(SessionFailure.InvalidStatus(it))
        },

        onError = {
            listener.onSessionFailed(SessionFailure.AuthenticationFailed(it))
        })
}
