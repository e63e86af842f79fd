/*
 * Forwards a list of status-check errors to the listener as one InvalidStatus failure, passing the
 * list unchanged.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconcileListener

internal fun WeldaRiaLogicBase.invalidStatusFailure(
    list: List<StatusCheckError>,
    listener: GetReconcileListener
) {
    listener.onFailure(GetDataFailure.InvalidStatus(list))
}
