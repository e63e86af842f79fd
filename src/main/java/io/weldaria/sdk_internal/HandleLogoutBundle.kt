/*
 * Passes a logout Bundle and listener to handleLogoutResponse, with onSuccess wrapped in a lambda.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.LogoutListener

internal suspend fun handleLogoutBundle(
    bundle: Bundle,
    onSuccess: () -> Unit,
    listener: LogoutListener,
) {
    handleLogoutResponse({ onSuccess() }, bundle, listener)
}
