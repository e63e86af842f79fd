/*
 * Recovers a reconciliation page request that needs installation: it waits for install() and then
 * either sends the same request again with unchanged arguments or fails the listener.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import java.time.LocalDateTime

// Installs first, then repeats the page request; reports NOT_INSTALLED if installation fails.
internal suspend fun WeldaRiaLogicBase.reconciliationListPageAfterInstall(
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetReconciliationPageListener,
) {
    // Only the Boolean from install() picks the branch.
    if (install()) {
        getReconciliationListPage(page, pageSize, startDate, endDate, listener)
    } else {
        // The failure carries exactly one status, so the listener sees a single NOT_INSTALLED
        // reason.
        listener.onFailure(
            GetDataFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED)),
        )
    }
}
