/*
 * Sends a reconciliation page request again once login has succeeded.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import java.time.LocalDateTime

internal suspend fun WeldaRiaLogicBase.retryReconciliationListPage(
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetReconciliationPageListener,
) {
    // Arguments keep their order, so the retried page, size and date bounds equal the first
    // request's.
    getReconciliationListPage(page, pageSize, startDate, endDate, listener)
}
