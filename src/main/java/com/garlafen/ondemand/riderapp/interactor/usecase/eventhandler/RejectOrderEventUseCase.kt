/*
 * Declares a suspending use case for rejecting an order, returning a UseCaseResult of the rider
 * state.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface RejectOrderEventUseCase: SuspendingUseCase<RejectOrderEventUseCase.Input, UseCaseResult<RiderStateResponse>>{
    /**
     * Takes a single reference number, while the other event inputs here take a list.
     */
    data class Input(
            val referenceNumber : String,
            val syncType: SyncType
    )
}
