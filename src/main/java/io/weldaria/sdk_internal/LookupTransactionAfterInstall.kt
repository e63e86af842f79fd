/*
 * Installs first, then looks the transaction up by UUID through the same base. If the install
 * fails, the listener gets an invalid-status failure instead.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionListener

internal suspend fun lookupTransactionAfterInstall(
    base: WeldaRiaLogicBase,
    transactionUuid: String,
    listener: GetTransactionListener
) {
    if (base.install()) {
        base.getTransactionByUuid(
            transactionUuid,
            listener
        )
    } else {
        // The failure carries a one-item list holding only NOT_INSTALLED.
        listener.onFailure(
            GetDataFailure.InvalidStatus(
                listOf(StatusCheckError.NOT_INSTALLED)
            )
        )
    }
}
