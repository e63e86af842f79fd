/*
 * Callback that reports a device as compatible, or incompatible with a CompatibilityFailure
 * reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.CompatibilityFailure

interface CompatibilityListener {
    fun onDeviceCompatible()
    fun onDeviceIncompatible(compatibilityFailure: CompatibilityFailure)
}
