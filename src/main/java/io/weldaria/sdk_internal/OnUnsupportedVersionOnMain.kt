/*
 * Runs the unsupported-version report on Dispatchers.Main, so onFailure reaches the listener on
 * the main thread; the caller suspends until it returns.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetTransactionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun onUnsupportedVersionOnMain(
    listener: GetTransactionListener
) {
    withContext(Dispatchers.Main) {
        notifyUnsupportedVersion(
            listener
        )
    }
}
