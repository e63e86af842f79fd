/*
 * Forwards a session Bundle, both suspend callbacks and the SessionListener, unchanged and in
 * order, to handleSessionResponse.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.SessionListener

internal suspend fun handleSessionBundle(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
    listener: SessionListener,
) {
    handleSessionResponse(bundle, onNotAuthenticated, onInstallRequired, listener)
}
