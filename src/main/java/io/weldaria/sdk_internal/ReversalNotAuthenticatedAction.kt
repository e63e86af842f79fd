/*
 * Logs in through base.login and, on success, retries the reversal with the caller's arguments; an
 * invalid-status or error result from login becomes the matching reversal failure instead.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.listeners.ReversalListener

/**
 * Unlike reversalInstallRequiredAction, enableUiDismiss comes second here, so positional callers
 * must follow this order.
 */
internal suspend fun reversalNotAuthenticatedAction(
    base: WeldaRiaLogicBase,
    enableUiDismiss: Boolean,
    transactionUuid: String?,
    enableReceiptUi: Boolean,
    finishTimeOut: Long,
    listener: ReversalListener,
) {
    // The leading timeout parameter of login keeps its default value.
    base.login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = { base.reversal(transactionUuid, enableReceiptUi, enableUiDismiss, finishTimeOut, listener) },
        onInvalidStatus = { listener.onReversalFailed(ReversalFailure.InvalidStatus(it)) },
        onError = { listener.onReversalFailed(ReversalFailure.AuthenticationFailed(it)) },
    )
}
