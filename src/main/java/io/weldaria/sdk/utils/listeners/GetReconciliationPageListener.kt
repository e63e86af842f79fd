/*
 * Callback for a page of reconciliations: a possibly null ReconciliationList on success, or a
 * GetDataFailure.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.data.models.ReconciliationList

interface GetReconciliationPageListener {
    fun onSuccess(result: ReconciliationList?)
    fun onFailure(getDataFailure: GetDataFailure)
}
