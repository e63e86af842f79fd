/*
 * Declares a suspending use case for the reach-gate event that takes order reference numbers and a
 * sync type and yields a UseCaseResult of the rider state.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface ReachGateEventUseCase: SuspendingUseCase<ReachGateEventUseCase.Input, UseCaseResult<RiderStateResponse>>{
    /**
     * When omitted, autoSwipe is false and no geofence callback is set.
     */
    data class Input(
            val referenceNumbers : List<String>,
            val syncType: SyncType,
            val autoSwipe: Boolean = false,
            val handleGeofenceError: ((show: Boolean, onRetry: suspend (shouldSwipe: Boolean) -> Unit) -> Unit)? = null
    )
}
