/*
 * Passes a reversal response bundle to handleReverseResponse along with the callbacks for the
 * not-authenticated and install-required outcomes.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.ReversalListener

internal suspend fun reversalResponseHandler(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
    listener: ReversalListener,
) {
    handleReverseResponse(bundle, onNotAuthenticated, onInstallRequired, listener)
}
