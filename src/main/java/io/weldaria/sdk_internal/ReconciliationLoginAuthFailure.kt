/*
 * Turns a login error message into an AuthenticationFailed result on the listener.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener

internal suspend fun WeldaRiaLogicBase.reconciliationLoginAuthFailure(
    listener: GetReconciliationPageListener,
    message: String,
) {
    // The message is passed on as given.
    listener.onFailure(GetDataFailure.AuthenticationFailed(message))
}
