/*
 * Open base repository for order screens, holding two server calls wrapped as flows and one local
 * lookup. Both network methods follow one pattern: emit loading first, then whatever emitResponse
 * produces from the NetworkService call. The upstream work runs on Dispatchers.IO and noRetry is
 * applied. The address lookup reads the database directly on the caller's thread.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.models.CallStatusRequest
import com.garlafen.dtdc.riderapp.models.Location
import com.garlafen.dtdc.riderapp.models.ValidForPickupRequest
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.noRetry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class OrderRepository(private val networkService: NetworkService, private val appDatabase: AppDatabase) {


    /**
     * Sends the call status details to the server and reports progress through the returned flow.
     */
    suspend fun logCallRequest(callStatusRequest: CallStatusRequest): Flow<NetworkResponse> {
        return flow {
            emitLoading()
            emitResponse {
                networkService.updateCallOptionsDetail(
                    callStatusRequest
                )
            }
        }.flowOn(Dispatchers.IO).noRetry()

    }

    suspend fun isValidForPickup(validForPickupRequest: ValidForPickupRequest): Flow<NetworkResponse> {
        return flow {
            emitLoading()
            emitResponse {
                networkService.isValidForPickup(
                    validForPickupRequest
                )
            }
        }.flowOn(Dispatchers.IO).noRetry()

    }

    /**
     * This method is not a suspend function, so the DAO query runs on the calling thread. It picks
     * the "DELIVERY" task row for the order number and returns that row's location, which may be
     * null.
     */
    fun getDeliveryAddress(orderNum: String): Location? {
        return appDatabase.currentOrderDAO()
            .getOrderOfTaskType(orderNum, "DELIVERY").location
    }
}
