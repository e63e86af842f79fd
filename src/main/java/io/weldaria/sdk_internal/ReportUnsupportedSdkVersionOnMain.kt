/*
 * Switches to the main dispatcher before reporting the unsupported SDK version.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportUnsupportedSdkVersionOnMain(
    listener: GetReconciliationPageListener,
) {
    // The listener callback then runs on the Android main thread.
    withContext(Dispatchers.Main) {
        reportUnsupportedSdkVersion(listener)
    }
}
