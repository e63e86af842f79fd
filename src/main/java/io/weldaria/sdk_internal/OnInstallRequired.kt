package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.SessionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles the case when the application is not installed.
 * Reports an invalid status with [StatusCheckError.NOT_INSTALLED] on the main thread.
 *
 * @param listener The session listener to notify about the failure
 */
internal suspend fun onInstallRequired(listener: SessionListener) {
    // The listener is only invoked on the main dispatcher, so callers may run this from any
    // background coroutine.
    withContext(Dispatchers.Main) {
        // The failure carries a single-element list of status errors.
        listener.onSessionFailed(
            SessionFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED))
        )
    }
}
