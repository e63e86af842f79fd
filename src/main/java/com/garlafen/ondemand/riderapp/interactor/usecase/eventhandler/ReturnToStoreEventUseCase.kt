/*
 * Declares a suspending use case for the return-to-store event; its input has the same shape as
 * the reach-gate input, and its result is a UseCaseResult of the rider state.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface ReturnToStoreEventUseCase: SuspendingUseCase<ReturnToStoreEventUseCase.Input, UseCaseResult<RiderStateResponse>>{
    /**
     * The geofence callback gets a show flag and a suspending onRetry that takes a shouldSwipe
     * flag.
     */
    data class Input(
        val referenceNumbers : List<String>,
        val syncType: SyncType,
        val autoSwipe: Boolean = false,
        val handleGeofenceError: ((show: Boolean, onRetry: suspend (shouldSwipe: Boolean) -> Unit) -> Unit)? = null
    )
}
