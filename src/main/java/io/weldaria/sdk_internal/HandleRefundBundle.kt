/*
 * Hands a refund result bundle to handleRefundResponse, passing the install-required callback in
 * as its plugin-update-required callback, along with the listener.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.RefundListener

internal suspend fun handleRefundBundle(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
    listener: RefundListener
) {
    handleRefundResponse(
        bundle,
        onNotAuthenticated = onNotAuthenticated,
        onPluginUpdateRequired = onInstallRequired,
        listener = listener
    )
}
