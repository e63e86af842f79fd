/*
 * Fetches the reconciliation by UUID with the caller's listener once login has succeeded.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconcileListener

internal suspend fun WeldaRiaLogicBase.reconciliationAfterLogin(
    reconciliationUuid: String,
    listener: GetReconcileListener
) {
    getReconciliationByUuid(reconciliationUuid, listener)
}
