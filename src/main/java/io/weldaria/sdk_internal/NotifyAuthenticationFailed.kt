/*
 * Reports a login failure to the listener, wrapping the message unchanged in
 * GetDataFailure.AuthenticationFailed.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.listeners.GetTransactionListener

internal suspend fun notifyAuthenticationFailed(
    listener: GetTransactionListener,
    message: String
) {
    listener.onFailure(GetDataFailure.AuthenticationFailed(message))
}
