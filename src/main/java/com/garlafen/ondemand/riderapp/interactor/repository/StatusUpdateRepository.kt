/*
 * Declares one suspending call that sends the selected call reason, as a CallStatusRequest, and
 * gets back a wrapped CallStatusUpdateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.models.CallStatusRequest
import com.garlafen.ondemand.riderapp.models.CallStatusUpdateResponse

interface StatusUpdateRepository {
    suspend fun updateCallReasonSelection(body: CallStatusRequest) : BaseResponse<CallStatusUpdateResponse>
}
