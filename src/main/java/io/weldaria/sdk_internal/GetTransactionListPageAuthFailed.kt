package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener

/** Reports authentication failure back to the listener. */
internal fun reportAuthenticationFailed(listener: GetTransactionPageListener, s: String) {
    // The login failure message reaches the listener unchanged.
    listener.onFailure(
        GetDataFailure.AuthenticationFailed(s),
    )
}
