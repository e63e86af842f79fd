/*
 * Carries a rider check-in to the network layer. The worker id and request go to
 * NetworkClient.checkIn, and the rider state it answers with is returned.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.checkin.CheckInRequest
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.CheckInRepository

class CheckInRepositoryImpl(
    private val networkClient: NetworkClient,
) : CheckInRepository {

    override suspend fun checkInRider(
        workerId: String,
        request: CheckInRequest,
    ): RiderStateResponse {
        // Unlike most repositories here, the result is a bare RiderStateResponse rather than one
        // wrapped in BaseResponse.
        return networkClient.checkIn(workerId, request)
    }
}
