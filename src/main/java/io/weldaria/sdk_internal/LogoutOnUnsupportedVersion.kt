/*
 * Fails the logout with GeneralFailure without attempting any logout.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.listeners.LogoutListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun logoutOnUnsupportedVersion(listener: LogoutListener) {
    // The callback runs on the main dispatcher, and this call suspends until it returns.
    withContext(Dispatchers.Main) {
        listener.onLogoutFailed(LogoutFailure.GeneralFailure)
    }
}
