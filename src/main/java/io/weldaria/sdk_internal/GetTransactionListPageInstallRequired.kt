/*
 * Recovers a transaction page request that needs an install first. It awaits base.install(), and
 * when that returns true it re-issues the same request with unchanged arguments through
 * base.getTransactionListPage.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import java.time.LocalDateTime

/** Installs and retries the request; reports NOT_INSTALLED if installation fails. */
internal suspend fun installThenGetTransactionListPage(
    base: WeldaRiaLogicBase,
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetTransactionPageListener,
) {
    // A false result ends the flow with no retry, so the listener receives one failure.
    if (base.install()) {
        base.getTransactionListPage(
            page,
            pageSize,
            startDate,
            endDate,
            listener,
        )
    } else {
        listener.onFailure(
            GetDataFailure.InvalidStatus(
                listOf(StatusCheckError.NOT_INSTALLED),
            ),
        )
    }
}
