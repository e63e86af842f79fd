/*
 * Reports a login status check failure to the listener.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener

internal suspend fun WeldaRiaLogicBase.reconciliationLoginStatusFailure(
    listener: GetReconciliationPageListener,
    statuses: List<StatusCheckError>,
) {
    // All statuses from login are forwarded together in one InvalidStatus, not just the first.
    listener.onFailure(GetDataFailure.InvalidStatus(statuses))
}
