/*
 * Callback for a reconciliation run: a possibly null ReconciliationReceipt when finished, or a
 * ReconcileFailure reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.data.models.ReconciliationReceipt

interface ReconcileListener {
    fun onReconcileFinished(reconciliationReceipt: ReconciliationReceipt?)
    fun onReconcileFailed(reconcileFailure: ReconcileFailure)
}
