/*
 * Logs the user in and then reconciles, sending each of login's three outcomes down a different
 * path.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.listeners.ReconcileListener
import java.util.UUID

internal suspend fun WeldaRiaLogicBase.reconcileNotAuthenticated(
    reconcileId: UUID,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    adminPin: String?,
    finishTimeOut: Long,
    listener: ReconcileListener
) {
    // On success, the flow continues into reconcileAfterAuthentication with the original
    // arguments, and enableUiDismiss is given to both login and the reconcile. An invalid status
    // reaches the listener as InvalidStatus with login's error list. Any other login error becomes
    // AuthenticationFailed.
    login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = {
            reconcileAfterAuthentication(
                reconcileId = reconcileId,
                enableReceiptUi = enableReceiptUi,
                enableUiDismiss = enableUiDismiss,
                adminPin = adminPin,
                finishTimeOut = finishTimeOut,
                listener = listener
            )
        },
        onInvalidStatus = {
            listener.onReconcileFailed(ReconcileFailure.InvalidStatus(it))
        },
        onError = {
            listener.onReconcileFailed(ReconcileFailure.AuthenticationFailed(it))
        }
    )
}
