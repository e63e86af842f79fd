package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetTransactionListener

internal suspend fun loginThenGetTransactionByUuid(
    base: WeldaRiaLogicBase,
    transactionUuid: String,
    listener: GetTransactionListener
) {
    // Log in again, then retry the lookup; login failures go to the listener.
    base.login(
        30L,
        true,
        {
            // The lookup is retried only from the success callback, so a failed login yields a
            // failure notification instead of a second lookup.
            retryGetTransactionByUuid(base, transactionUuid, listener)
        },
        { errors ->
            notifyInvalidStatus(listener, errors)
        },
        { message ->
            notifyAuthenticationFailed(listener, message)
        }
    )
}
