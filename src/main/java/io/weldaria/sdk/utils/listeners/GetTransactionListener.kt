package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.data.models.TransactionReceipt

interface GetTransactionListener {
    fun onSuccess(result: List<TransactionReceipt>?)
    fun onFailure(getDataFailure: GetDataFailure)
}
