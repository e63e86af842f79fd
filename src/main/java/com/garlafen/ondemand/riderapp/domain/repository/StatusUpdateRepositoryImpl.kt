/*
 * Sends the rider's call reason selection by passing the CallStatusRequest straight to
 * NetworkClient.updateCallReasonSelection. It returns that call's
 * BaseResponse<CallStatusUpdateResponse>, keeping no state and catching no errors.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.StatusUpdateRepository
import com.garlafen.ondemand.riderapp.models.CallStatusRequest
import com.garlafen.ondemand.riderapp.models.CallStatusUpdateResponse

class StatusUpdateRepositoryImpl(private val client: NetworkClient) : StatusUpdateRepository {

    override suspend fun updateCallReasonSelection(body: CallStatusRequest): BaseResponse<CallStatusUpdateResponse> {

        return client.updateCallReasonSelection(body)
    }
}
