/*
 * Declares a suspending use case for the RTO-delivered event, mapping its Input to a UseCaseResult
 * of RiderStateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface RTODeliveredEventUseCase : SuspendingUseCase<RTODeliveredEventUseCase.Input, UseCaseResult<RiderStateResponse>> {
    /**
     * Needs exactly one referenceNumber and a syncType, and neither has a default.
     */
    data class Input(
        val referenceNumber: String,
        val syncType: SyncType
    )
}
