/*
 * Recovers from an unauthenticated state by logging in and then retrying the reconciliation fetch;
 * login's two failure callbacks map to the matching listener failures.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconcileListener

internal suspend fun WeldaRiaLogicBase.notAuthenticatedReconciliation(
    reconciliationUuid: String,
    listener: GetReconcileListener
) {
    login(
        30L,
        true,
        { reconciliationAfterLogin(reconciliationUuid, listener) },
        { invalidStatusFailure(it, listener) },
        { authenticationFailure(it, listener) }
    )
}
