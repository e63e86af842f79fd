/*
 * Runs a reconcile once authentication has succeeded, passing every argument to reconcile
 * unchanged.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.ReconcileListener
import java.util.UUID

internal suspend fun WeldaRiaLogicBase.reconcileAfterAuthentication(
    reconcileId: UUID,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    adminPin: String?,
    finishTimeOut: Long,
    listener: ReconcileListener
) {
    // No status check happens here, because reconcileNotAuthenticated calls this only from its
    // login success callback.
    reconcile(
        reconcileId = reconcileId,
        adminPin = adminPin,
        finishTimeOut = finishTimeOut,
        enableReceiptUi = enableReceiptUi,
        enableUiDismiss = enableUiDismiss,
        listener = listener
    )
}
