package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.activityTimelineDao
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.ActivityTimelineDataItem
import com.garlafen.dtdc.riderapp.models.ActivityTimelineResponse
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitLoadingComplete
import com.garlafen.dtdc.riderapp.network.getResponse
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActivityTimelineRepository(
    private val networkService: NetworkService,
    private val appDatabase: AppDatabase
){
    suspend fun getAllActivity(date: String): Flow<NetworkResponse>  {
        return flow {
            emitLoading(this)

            // Serve the cached timeline for this date if present, otherwise fetch and cache it
            val cached = appDatabase.activityTimelineDao().getActivityTimelineForGivenDate(date)
            if (cached != null && cached.syncDate > date) {
                // A cached row is served once it was fetched after its day ended; a row fetched on
                // its own day may miss later activity, so that day is fetched again.
                emit(NetworkResponse.SUCCESS(cached.activityTimelineData))
            } else {
                val response = getResponse { networkService.getAllActivity(date) }
                if (response is NetworkResponse.SUCCESS) {
                    // A null body is emitted as SUCCESS but not cached, so the next call for this
                    // date hits the network again.
                    val data = (response.result as BaseResponse<ActivityTimelineResponse>?)?.data
                    upsertTimelineDataItems(data, date)
                    emit(NetworkResponse.SUCCESS(data))
                } else emit(response)
            }


            emitLoadingComplete(this)
        }
    }

    private suspend fun upsertTimelineDataItems(data: ActivityTimelineResponse?, date: String) {
        if (data == null) {
            return
        }

        val dao = appDatabase.activityTimelineDao()
        // The third value is today's date as yyyy-MM-dd, not the requested timeline date.
        dao.upsertActivityTimelineDataItem(ActivityTimelineDataItem(date, data, RiderUtils.convertDate(RiderUtils.getCurrentTimestamp(), "yyyy-MM-dd")))
    }
}
