/*
 * Connects rider-state work to the network service and the local database. Most network methods
 * wrap one service call in withDefaultFlow and return a Flow of NetworkResponse. Posting rider
 * state goes through postRiderState, which first rejects any event list whose images are not
 * uploaded. The Flow-based update uploads images before posting, while riderStateUpdate and
 * riderStateUpdateWithResponse post directly. The remaining methods read or clear local tables:
 * order counts by status, a payment-status lookup, and deletes.
 */
package com.garlafen.dtdc.riderapp.root.repo

import android.util.Log

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.activityTimelineDao
import com.garlafen.dtdc.riderapp.models.FCMTokenRequest
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.RiderStateRequest
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.models.imageNotUploaded
import com.garlafen.dtdc.riderapp.network.NetworkHandler
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.retryApi
import com.garlafen.dtdc.riderapp.network.withDefaultFlow
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.getRiderStateEvents
import com.garlafen.dtdc.riderapp.utils.isSuccess
import com.garlafen.dtdc.riderapp.utils.modules.RiderStateImageUploadUtils
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.snackError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class RiderStateRepository(
    internal val networkInterface: NetworkService,
    internal val appDatabase: AppDatabase
) {
    suspend fun fetchRiderState(): Flow<NetworkResponse> {
        return withDefaultFlow { networkInterface.getRiderState() }
    }

    /**
     * Check for not uploaded images and then post riderState
     */
    suspend fun updateRiderState(): Flow<NetworkResponse> {
        // Builds the request from every event stored in the rider-state event table. The other
        // arguments are fixed as shown.
        val eventsToSend = getRiderStateEvents(appDatabase.riderStateEventDAO().getRiderStateEventDataItems())
        return updateRiderState(
            RiderStateRequest(
                false,
                eventsToSend
            )
        )
    }

    suspend fun updateRiderState(request: RiderStateRequest): Flow<NetworkResponse> {
        return flow {
            // upload images
            RiderStateImageUploadUtils.uploadImages(
                request.events,
                this@RiderStateRepository.networkInterface,
                this@RiderStateRepository.appDatabase
            )
            // Image upload runs even when there are no events. If events is null or empty, the
            // flow then completes without emitting anything, not even a loading state.
            request.events.takeIf { !it.isNullOrEmpty() }?.let {
                this.emitLoading()
            } ?: return@flow
            // update rider state
            this.emitResponse {
                // postRiderState throws if any image is still not uploaded after the upload step
                // above.
                postRiderState(request)
            }
        }.flowOn(Dispatchers.IO).retryApi()
    }

    /**
     * Converts a NetworkResponse into a UseCaseResult. Only a SUCCESS whose result is a
     * RiderStateResponse becomes a success. A SUCCESS carrying any other type becomes a failure.
     */
    suspend fun riderStateUpdate(riderStateRequest: RiderStateRequest)
            : UseCaseResult<RiderStateResponse> {
        val response = riderStateUpdateWithResponse(riderStateRequest)
        return when (response) {
            is NetworkResponse.SUCCESS -> {
                //all rider state payment calls should contain response type RiderStateResponse
                val result = response.result as? RiderStateResponse
                if (result != null) UseCaseResult.success(result)
                else UseCaseResult.failure(snackError("Something went wrong"))
            }

            else -> {
                // Any non-SUCCESS response that is not a FAILURE, or a FAILURE with a null error
                // chain, falls back to the fixed message.
                val errorMessage =
                    (response as? NetworkResponse.FAILURE)?.error?.error?.message
                        ?: "Something Went Wrong"
                UseCaseResult.failure(snackError(errorMessage))
            }
        }
    }

    suspend fun riderStateUpdateWithResponse(
        riderStateRequest: RiderStateRequest
    ): NetworkResponse {
        // This path has no image-upload step, so callers must upload images first, or
        // postRiderState throws inside getResponse.
        return NetworkHandler.getResponse { postRiderState(riderStateRequest) }
    }

    internal suspend fun postRiderState(request: RiderStateRequest) :Response<RiderStateResponse> {
        // The check runs before the request, so events with missing images are never sent to the
        // server.
        checkForImageUpload(request.events)
        return networkInterface.updateRiderState(request)
    }

    private fun checkForImageUpload(events: ArrayList<RiderStateEvent>?) {
        if (events.imageNotUploaded()) throw Exception("Images are not uploaded.")
    }

    suspend fun logoutUser(): Flow<NetworkResponse> {
        return withDefaultFlow { networkInterface.logout() }
    }

    suspend fun getUpComingShift(hubCode: String): Flow<NetworkResponse> {
        return withDefaultFlow { networkInterface.getUpcomingShifts(hubCode) }
    }

    suspend fun getAllPastOrders(fromDate: String, toDate: String): Flow<NetworkResponse> {
        return withDefaultFlow { networkInterface.getAllPastOrder(fromDate, toDate) }
    }

    suspend fun sendFcmToken(fcmTokenRequest: FCMTokenRequest): Flow<NetworkResponse> {
        return withDefaultFlow { networkInterface.sendFCMToken(fcmTokenRequest) }
    }

    suspend fun deletePartialOrderItemWithRefNo(refNo: String) {
        appDatabase.partialOrderDetailDao().removePartialOrder(refNo)
    }

    fun getOngoingOrdersSize(): Int {
        // Counts current orders whose status is in the set returned by RiderUtils. It returns the
        // size of the fetched list.
        return appDatabase.currentOrderDAO().getCurrentOrdersByStatus(RiderUtils.orderStatusCurrentlyServing()).size
    }

    fun getRtoInitiatedOrderSize(): Int {
        // Counts orders in either of the two listed return statuses.
        return appDatabase.currentOrderDAO().getCurrentOrdersByStatus(arrayOf(
            "rto_initiated",
            "rto_reachedgate"
        )).size
    }

    suspend fun deleteActivityTimelineDb() {
        appDatabase.activityTimelineDao().deleteAll()
    }

    /**
     * Walks from order number to the DELIVERY reference number to the stored payment status. It
     * returns false as soon as any step is null or blank. For example, a blank orderNo returns
     * false without querying the database.
     */
    fun isPaymentSuccess(orderNo: String?): Boolean {
        Log.d("system", "orderNo: $orderNo")
        orderNo?.takeIf { !it.isBlank() }?.let {
            val dao = appDatabase.currentOrderDAO()

            val refNo = dao.getReferenceNumber(it, "DELIVERY")
            Log.d("system", "refNo: $refNo")

            refNo?.takeIf { !it.isBlank() }?.let {
                val paymentStatus = dao.getPaymentStatus(it)
                Log.d("system", "paymentStatus: $paymentStatus")
                // A null or blank status is treated as not successful before isSuccess is
                // consulted.
                return if (paymentStatus.isNullOrBlank()) false else paymentStatus.isSuccess()
            }
        }
        return false
    }
}
