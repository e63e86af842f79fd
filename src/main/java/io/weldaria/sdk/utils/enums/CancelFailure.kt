/*
 * Cancel failure type with a single general failure case.
 */
package io.weldaria.sdk.utils.enums

sealed class CancelFailure {
    object GeneralFailure : CancelFailure()
}
