/*
 * Turns a list of compatibility problems into one listener callback: an empty list means the
 * device is compatible, otherwise every problem is reported together.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.CompatibilityFailure
import io.weldaria.sdk.utils.enums.DeviceCompatibility
import io.weldaria.sdk.utils.listeners.CompatibilityListener

internal fun WeldaRiaLogicBase.deviceCompatibilityAction(
    list: List<DeviceCompatibility>,
    listener: CompatibilityListener
) {
    if (list.isEmpty()) {
        listener.onDeviceCompatible()
    } else {
        listener.onDeviceIncompatible(CompatibilityFailure.Incompatible(list))
    }
}
