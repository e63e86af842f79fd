/*
 * Finishes setup by calling the listener's completion callback right away.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.SetupListener

internal suspend fun setupAuthenticatedAction(setupListener: SetupListener) {
    setupListener.onSetupCompleted()
}
