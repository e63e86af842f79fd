/*
 * Declares the contract for a suspending use case that turns an order-list swipe Input into a
 * UseCaseResult wrapping a RiderStateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface OrderListSwipeEventUseCase : SuspendingUseCase<OrderListSwipeEventUseCase.Input, UseCaseResult<RiderStateResponse>> {

    /**
     * handleGeofenceError is required and is handed a Boolean plus a suspending callback that
     * takes a Boolean; autoSwipe falls back to false when omitted.
     */
    data class Input(
        val referenceNumbers: List<String>,
        val syncType: SyncType,
        val autoSwipe: Boolean = false,
        val handleGeofenceError: (Boolean, suspend (Boolean) -> Unit) -> Unit
    )
}
