/*
 * Hands the status-check errors to the listener as a single InvalidStatus failure, passing the
 * list through as given, even if empty.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionListener

internal suspend fun notifyInvalidStatus(
    listener: GetTransactionListener,
    errors: List<StatusCheckError>
) {
    listener.onFailure(GetDataFailure.InvalidStatus(errors))
}
