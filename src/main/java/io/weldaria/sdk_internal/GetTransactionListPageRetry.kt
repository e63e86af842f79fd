/*
 * Serves as the login success callback and sends the page request back through base.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import java.time.LocalDateTime

/** Retries the request after login succeeds. */
internal suspend fun retryGetTransactionListPage(
    base: WeldaRiaLogicBase,
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetTransactionPageListener,
) {
    // Paging values and nullable dates are forwarded exactly as received.
    base.getTransactionListPage(page, pageSize, startDate, endDate, listener)
}
