/*
 * Wraps the given status errors in one InvalidStatus failure for the listener, passing the list
 * through as is.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener

/** Reports invalid status errors back to the listener. */
internal fun reportInvalidStatus(
    listener: GetTransactionPageListener,
    list: List<StatusCheckError>,
) {
    listener.onFailure(
        GetDataFailure.InvalidStatus(list),
    )
}
