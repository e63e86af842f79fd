/*
 * Switches to the main dispatcher before reporting the unsupported SDK version, so the listener
 * callback runs on the Android main thread.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconcileListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun unsupportedVersionDispatch(
    listener: GetReconcileListener
) {
    withContext(Dispatchers.Main) { unsupportedVersionFailure(listener) }
}
