/*
 * Handles a reconciliation that needs installation first: install() runs, and on success the
 * reconciliation is fetched by UUID into the same listener.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconcileListener

internal suspend fun WeldaRiaLogicBase.installRequiredReconciliation(
    reconciliationUuid: String,
    listener: GetReconcileListener
) {
    if (install()) {
        getReconciliationByUuid(reconciliationUuid, listener)
    } else {
        // A false result from install() is reported with NOT_INSTALLED as the only error.
        listener.onFailure(
            GetDataFailure.InvalidStatus(
                listOf(StatusCheckError.NOT_INSTALLED)
            )
        )
    }
}
