/*
 * Runs install, then logs out only when it returns true; a false result fails the listener with
 * NotInstalled.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.listeners.LogoutListener

internal suspend fun WeldaRiaLogicBase.logoutAfterInstall(
    enableUiDismiss: Boolean,
    listener: LogoutListener,
) {
    val isAppInstalled = install()
    if (isAppInstalled) {
        logout(enableUiDismiss, listener)
    } else {
        listener.onLogoutFailed(LogoutFailure.NotInstalled)
    }
}
