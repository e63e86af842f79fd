/*
 * Runs the reversal once base.install() returns true, passing all of the caller's arguments
 * through unchanged, and otherwise fails it.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReversalListener

internal suspend fun reversalInstallRequiredAction(
    base: WeldaRiaLogicBase,
    transactionUuid: String?,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    finishTimeOut: Long,
    listener: ReversalListener,
) {
    // A false install result becomes an InvalidStatus holding only NOT_INSTALLED.
    if (base.install()) base.reversal(transactionUuid, enableReceiptUi, enableUiDismiss, finishTimeOut, listener)
    else listener.onReversalFailed(ReversalFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED)))
}
