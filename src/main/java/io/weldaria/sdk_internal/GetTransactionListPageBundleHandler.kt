package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener

/** Passes the transaction list page response bundle to the result handler. */
internal suspend fun handleTransactionListPageBundle(
    listener: GetTransactionPageListener,
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
) = handleTransactionListPageResponse(
    listener,
    bundle,
    onNotAuthenticated,
    onInstallRequired,
)
