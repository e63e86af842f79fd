/*
 * Retrieves settlement history as raised, rejected and approved lists, and submits withdrawal
 * requests. Each call is wrapped by withDefaultFlow into a Flow of NetworkResponse.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.TransactionHistoryRequest
import com.garlafen.dtdc.riderapp.models.WithdrawRequestModel
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.withDefaultFlow

import kotlinx.coroutines.flow.Flow

class TransactionHistoryRepository constructor(private val networkService: NetworkService) {

    /**
     * The three list methods take the same TransactionHistoryRequest and differ only in the
     * endpoint they call.
     */
    suspend fun getRaisedSettlementList(request: TransactionHistoryRequest): Flow<NetworkResponse> =
        withDefaultFlow {
            networkService.getRaisedSettlementList(request)
        }

    suspend fun getRejectedSettlementList(request: TransactionHistoryRequest): Flow<NetworkResponse> =
        withDefaultFlow {
            networkService.getRejectedSettlementList(request)
        }

    suspend fun getApprovedSettlementList(request: TransactionHistoryRequest): Flow<NetworkResponse> =
        withDefaultFlow {
            networkService.getApprovedSettlementList(request)
        }

    /**
     * The plain string is wrapped in a WithdrawRequestModel before sending, and it is not checked
     * here.
     */
    suspend fun postWithdrawRequest(request: String): Flow<NetworkResponse> =
        withDefaultFlow {
            networkService.postWithdrawRequest(WithdrawRequestModel(request))
        }
}
