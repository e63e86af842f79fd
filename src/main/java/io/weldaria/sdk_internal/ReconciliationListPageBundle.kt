/*
 * Hands a response bundle and the two recovery callbacks straight to the shared response handler.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener

internal suspend fun handleReconciliationListPageBundle(
    listener: GetReconciliationPageListener,
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
) {
    // Both callbacks have the same type, so swapping their order would still compile but run the
    // wrong recovery.
    handleGetReconciliationListPageResponse(
        listener,
        bundle,
        onNotAuthenticated,
        onInstallRequired,
    )
}
