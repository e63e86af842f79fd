/*
 * Sends settlement-related requests through NetworkService, wrapping each call in withDefaultFlow
 * so that callers collect the outcome as a Flow of NetworkResponse. The methods share no state
 * beyond the injected service, so they can be called in any order.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.models.CashSettlementRequest
import com.garlafen.dtdc.riderapp.models.TransactionSettlementRequest
import com.garlafen.dtdc.riderapp.models.UpiTransactionDetails
import com.garlafen.dtdc.riderapp.models.UpiTransactionRequest
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.withDefaultFlow

import kotlinx.coroutines.flow.Flow

class SettlementRepository constructor(private val networkService: NetworkService) {


    /**
     * Despite the post name, this calls the service's getUpiTransactionDetails with the UPI
     * request body.
     */
    suspend fun postTransactionDetails(requestBody: UpiTransactionRequest): Flow<NetworkResponse> = withDefaultFlow {
        networkService.getUpiTransactionDetails(requestBody)
    }

    /**
     * Takes the same request type as the method above but asks the service for QR data.
     */
    suspend fun getOnlinePaymentIntent(requestBody: UpiTransactionRequest): Flow<NetworkResponse> = withDefaultFlow {
        networkService.getPaytmQrData(requestBody)
    }

    suspend fun updateTransactionDetails(requestBody: TransactionSettlementRequest): Flow<NetworkResponse> =
        withDefaultFlow {
        networkService.updateTransactionDetails(requestBody)
    }

    /**
     * The whole list goes out in one request, and no size check is made here.
     */
    suspend fun postCashSettlement(cashSettlementRequestArray: ArrayList<CashSettlementRequest>) : Flow<NetworkResponse> = withDefaultFlow {
        networkService.postCashSettlementRequest(cashSettlementRequestArray)
    }
}
