/*
 * Declares one suspending check-in call for a worker id that returns rider state directly, without
 * a BaseResponse wrapper.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.checkin.CheckInRequest
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface CheckInRepository {
    suspend fun checkInRider(workerId: String, request: CheckInRequest): RiderStateResponse
}
