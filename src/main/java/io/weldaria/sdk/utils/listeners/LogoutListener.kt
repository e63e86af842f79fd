/*
 * Callback for logout: completion with no data, or a LogoutFailure reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.LogoutFailure

interface LogoutListener {
    fun onLogoutCompleted()
    fun onLogoutFailed(logoutFailure: LogoutFailure)
}
