package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.SessionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles the case when the SDK version is not supported.
 * Reports an invalid status with [StatusCheckError.UNSUPPORTED_SDK_VERSION] on the main thread.
 *
 * @param listener The session listener to notify about unsupported version
 */
internal suspend fun onUnsupportedVersion(listener: SessionListener) {
    // The listener is only invoked on the main dispatcher, so callers may run this from any
    // background coroutine.
    withContext(Dispatchers.Main) {
        // The failure carries a single-element list of status errors.
        listener.onSessionFailed(
            SessionFailure.InvalidStatus(listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION))
        )
    }
}
