/*
 * Declares one suspending call that posts a rider event and returns the updated rider state
 * directly, without BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderStateRequest

interface PostRiderEventRepository {
    suspend fun postRiderStateEvents(request: RiderStateRequest) : RiderStateResponse
}
