/*
 * Hands a reconcile response bundle to handleGetReconcileResponse, together with the callbacks it
 * runs when login or installation is needed.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.GetReconcileListener

internal suspend fun WeldaRiaLogicBase.reconciliationResponseAction(bundle: Bundle, listener: GetReconcileListener, onNotAuthenticated: suspend () -> Unit, onInstallRequired: suspend () -> Unit) {
    handleGetReconcileResponse(listener, bundle, onNotAuthenticated, onInstallRequired)
}
