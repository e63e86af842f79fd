/*
 * Installs first and then reconciles. A successful install goes straight on to reconcile with the
 * same arguments. A failed one reports a not-installed failure to the listener instead.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReconcileListener
import java.util.UUID

internal suspend fun WeldaRiaLogicBase.reconcileAfterInstall(
    reconcileId: UUID,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    adminPin: String?,
    finishTimeOut: Long,
    listener: ReconcileListener
) {
    // Only a true result from install() moves on to reconcile.
    if (install()) {
        reconcile(
            reconcileId = reconcileId,
            enableReceiptUi = enableReceiptUi,
            enableUiDismiss = enableUiDismiss,
            adminPin = adminPin,
            finishTimeOut = finishTimeOut,
            listener = listener
        )
    } else {
        // The failure is wrapped as InvalidStatus holding one NOT_INSTALLED error. This matches
        // how reconcileNotAuthenticated reports login's invalid-status errors.
        listener.onReconcileFailed(
            ReconcileFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED))
        )
    }
}
