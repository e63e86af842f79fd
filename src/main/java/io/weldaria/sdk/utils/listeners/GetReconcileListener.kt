/*
 * Callback for fetching one reconciliation: a possibly null ReconciliationReceipt on success, or a
 * GetDataFailure.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.data.models.ReconciliationReceipt

interface GetReconcileListener {
    fun onSuccess(result: ReconciliationReceipt?)
    fun onFailure(getDataFailure: GetDataFailure)
}
