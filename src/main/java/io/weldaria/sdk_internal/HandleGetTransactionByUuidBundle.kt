/*
 * Passes the result bundle, the listener and both suspend fallbacks straight to
 * handleGetTransactionByUuidResponse, adding no logic of its own.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.GetTransactionListener

internal suspend fun handleGetTransactionByUuidBundle(
    listener: GetTransactionListener,
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit
) {
    handleGetTransactionByUuidResponse(listener, bundle, onNotAuthenticated, onInstallRequired)
}
