/*
 * Wraps a date range and a list of hubs into a CashSettlementListRequest and passes the
 * cash-settlement-list network call to withDefaultFlow, returning its Flow of NetworkResponse
 * unchanged.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.models.CashSettlementListRequest
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.withDefaultFlow
import kotlinx.coroutines.flow.Flow

class CodListRepository(
    private val networkService: NetworkService
) {
    suspend fun getCashSettlementList(fromDate:String,toDate:String,selectedHubList:List<String>):Flow<NetworkResponse> {
        val req =CashSettlementListRequest(fromDate, toDate, selectedHubList)
        return withDefaultFlow { networkService.getCashSettlementList(req) }
    }
}
