/*
 * Reports to a reconcile listener that the SDK version is unsupported, as InvalidStatus with a
 * single UNSUPPORTED_SDK_VERSION error.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReconcileListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportUnsupportedVersion(listener: ReconcileListener) {
    // Switches to the main dispatcher, so the listener callback runs on the main thread whatever
    // thread the caller suspends from.
    withContext(Dispatchers.Main) {
        listener.onReconcileFailed(
            ReconcileFailure.InvalidStatus(listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION))
        )
    }
}
