/*
 * Adds to the shared order repository a duty-status checkout call and a local query for orders
 * that are not yet delivered. The checkout builds a cold flow that first emits a loading state and
 * then the result of the network call, with the upstream moved to Dispatchers.IO and noRetry
 * applied.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.models.DutyStatus
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.noRetry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderListRepository(private val networkService: NetworkService, private val appDatabase: AppDatabase) :
    OrderRepository(networkService, appDatabase) {

    suspend fun checkoutRider(
        workerId: String,
        dutyStatus: DutyStatus
    ): Flow<NetworkResponse> {
        // Nothing is sent to the server until a collector subscribes, and each new collection
        // sends the request again.
        return flow {
            emitLoading()
            emitResponse {
                networkService.updateDutyStatusOff(
                    workerId,
                    dutyStatus
                )
            }
        }.flowOn(Dispatchers.IO).noRetry()

    }

    /**
     * Returns every stored current order except those whose status equals "delivered".
     */
    suspend fun getCurrentOrdersByNotStatus(): List<CurrentOrderDataItem> {
        return appDatabase.currentOrderDAO()
            .currentOrdersByNotStatus("delivered")
    }
}
