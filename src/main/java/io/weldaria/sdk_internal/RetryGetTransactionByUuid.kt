/*
 * Repeats the lookup by UUID on the same base; the login path calls this after re-authentication
 * succeeds.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetTransactionListener

internal suspend fun retryGetTransactionByUuid(
    base: WeldaRiaLogicBase,
    transactionUuid: String,
    listener: GetTransactionListener
) {
    base.getTransactionByUuid(transactionUuid, listener)
}
