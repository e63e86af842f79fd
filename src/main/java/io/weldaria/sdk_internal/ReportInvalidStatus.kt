package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.RefundListener

/** Reports a refund failure caused by an invalid status check. */
internal fun reportInvalidStatus(
    list: List<StatusCheckError>,
    listener: RefundListener,
) {
    // The list is passed on as given, even an empty one.
    listener.onRefundFailed(RefundFailure.InvalidStatus(list))
}
