package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.listeners.RefundListener

/** Reports a refund failure caused by an authentication error. */
internal fun reportAuthenticationFailed(
    message: String,
    listener: RefundListener,
) {
    // The message is forwarded unchanged inside AuthenticationFailed.
    listener.onRefundFailed(RefundFailure.AuthenticationFailed(message))
}
