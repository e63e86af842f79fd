/*
 * Reports a failed authentication to the reconcile listener by wrapping the message in
 * AuthenticationFailed.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.listeners.GetReconcileListener

internal fun WeldaRiaLogicBase.authenticationFailure(
    s: String,
    listener: GetReconcileListener
) {
    listener.onFailure(GetDataFailure.AuthenticationFailed(s))
}
