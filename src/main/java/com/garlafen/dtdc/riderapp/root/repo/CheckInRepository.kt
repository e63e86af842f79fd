/*
 * Updates a rider's duty status on the server and clears locally stored partial-order entries; the
 * two operations are independent of each other.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.models.DutyStatus
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.noRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckInRepository(private val networkService: NetworkService, private val appDatabase: AppDatabase) {
    /**
     * Loading is emitted before the request, which runs on Dispatchers.IO, so collectors see the
     * loading state first and the call stays off their thread.
     */
    suspend fun checkInRider(workerId: String, dutyStatus: DutyStatus) = flow {
        emitLoading(this)
        emitResponse { networkService.updateDutyStatusOn(workerId, dutyStatus) }
    }.flowOn(Dispatchers.IO).noRetry()

    suspend fun deleteAllPartialOrderEntryFromDB() {
        appDatabase.partialOrderDetailDao().deleteAll()
    }
}
