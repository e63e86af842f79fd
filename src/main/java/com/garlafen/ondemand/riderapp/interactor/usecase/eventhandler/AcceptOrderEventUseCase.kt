/*
 * Contract for a suspending use case that takes one order reference number and a SyncType and
 * returns a UseCaseResult wrapping a RiderStateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface AcceptOrderEventUseCase :
    SuspendingUseCase<AcceptOrderEventUseCase.Input, UseCaseResult<RiderStateResponse>> {
    data class Input(
        val referenceNumber: String,
        val syncType: SyncType,
    )
}
