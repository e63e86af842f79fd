/*
 * Wires base.login so that each outcome reaches the same listener: success re-runs the page
 * request, while invalid status and error become listener failures.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import java.time.LocalDateTime

/** Logs in and retries the call on success. */
internal suspend fun loginAndGetTransactionListPage(
    base: WeldaRiaLogicBase,
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetTransactionPageListener,
) {
    // The success lambda captures the request arguments so the retry can reuse them.
    base.login(
        enableUiDismiss = true,
        onSuccess = { retryGetTransactionListPage(base, page, pageSize, startDate, endDate, listener) },
        onInvalidStatus = { list -> reportInvalidStatus(listener, list) },
        onError = { s -> reportAuthenticationFailed(listener, s) },
    )
}
