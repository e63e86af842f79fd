/*
 * Builds an InvalidStatus failure that holds only UNSUPPORTED_SDK_VERSION and hands it to the
 * listener.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reports unsupported SDK version on the main thread. */
internal suspend fun reportUnsupportedVersion(listener: GetTransactionPageListener) {
    // The caller suspends until the callback finishes, unlike reportInvalidStatus, which calls the
    // listener directly on the caller's thread.
    withContext(Dispatchers.Main) {
        listener.onFailure(
            GetDataFailure.InvalidStatus(
                listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION),
            ),
        )
    }
}
