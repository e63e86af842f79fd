/*
 * Passes the reconcile bundle, the suspend callbacks for the not-authenticated and
 * install-required cases, and the listener unchanged to handleReconcileResponse.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.ReconcileListener

/* For reconcile */

internal suspend fun WeldaRiaLogicBase.reconcileHandler(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
    listener: ReconcileListener
) {
    handleReconcileResponse(bundle, onNotAuthenticated, onInstallRequired, listener)
}
