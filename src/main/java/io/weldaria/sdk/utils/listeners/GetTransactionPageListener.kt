/*
 * Callback for a transaction page: a possibly null TransactionBannerList on success, or a
 * GetDataFailure.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.data.models.TransactionBannerList

interface GetTransactionPageListener {
    fun onSuccess(result: TransactionBannerList?)
    fun onFailure(getDataFailure: GetDataFailure)
}
