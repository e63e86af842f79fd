/*
 * Callback for one transaction: a non-null TransactionData on success, or a GetDataFailure.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.TransactionData

interface GetTransactionListener {
    fun onSuccess(result: TransactionData)
    fun onFailure(getDataFailure: GetDataFailure)
}
