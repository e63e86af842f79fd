/*
 * Fails a reversal with a single UNSUPPORTED_SDK_VERSION status error.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReversalListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reversalUnsupportedVersionDispatch(listener: ReversalListener) {
    // Switching to Dispatchers.Main makes the listener callback run on the main thread, whatever
    // dispatcher the caller was using.
    withContext(Dispatchers.Main) {
        listener.onReversalFailed(
            ReversalFailure.InvalidStatus(listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION))
        )
    }
}
