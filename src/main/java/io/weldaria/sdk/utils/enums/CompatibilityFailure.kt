/*
 * A compatibility failure carries either a list of DeviceCompatibility entries or a general
 * failure.
 */
package io.weldaria.sdk.utils.enums

sealed class CompatibilityFailure {
    data class Incompatible(val list: List<DeviceCompatibility>) : CompatibilityFailure()
    object GeneralFailure : CompatibilityFailure()
}
