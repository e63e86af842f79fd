/*
 * Callback with three outcomes: plain cancel, cancel with reverse, or a CancelFailure reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.CancelFailure

interface CancelListener {
    fun onCancel(isCancelled: Boolean)
    fun onCancelWithReverse(isCancelledWithReverse: Boolean)
    fun onCancelFailure(cancelFailure: CancelFailure)
}
