/*
 * Contract for a suspending use case for the going-for-pickup event; it takes a reference number,
 * a SyncType and an autoSwipe flag, and returns a UseCaseResult wrapping a RiderStateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface GoingForPickupEventUseCase :
    SuspendingUseCase<GoingForPickupEventUseCase.Input, UseCaseResult<RiderStateResponse>> {
    data class Input(
        val referenceNumber: String,
        val syncType: SyncType,
        val autoSwipe: Boolean,
    )
}
