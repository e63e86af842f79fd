/*
 * Handles a not-authenticated reply for a reconciliation page by starting a login whose three
 * outcomes lead to a retry, a status failure or an authentication failure.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import java.time.LocalDateTime

// Logs in again and, on success, repeats the page request.
internal suspend fun WeldaRiaLogicBase.reconciliationListPageOnNotAuthenticated(
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetReconciliationPageListener,
) {
    // The retry reuses the captured page, size and date range unchanged, so it matches the first
    // request; both failure outcomes only report and never retry.
    login(
        enableUiDismiss = true,
        onSuccess = {
            retryReconciliationListPage(
                page,
                pageSize,
                startDate,
                endDate,
                listener,
            )
        },
        onInvalidStatus = { statuses ->
            reconciliationLoginStatusFailure(listener, statuses)
        },
        onError = { message ->
            reconciliationLoginAuthFailure(listener, message)
        },
    )
}
