/*
 * Declares a suspending use case for the start-bike event, taking reference numbers and a sync
 * type and returning a UseCaseResult of the rider state.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface StartBikeEventUseCase :
    SuspendingUseCase<StartBikeEventUseCase.Input, UseCaseResult<RiderStateResponse>> {
    /**
     * autoSwipe defaults to false and handleGeofenceError to null, so callers may leave both out.
     */
    data class Input(
        val referenceNumbers: List<String>,
        val syncType: SyncType,
        val autoSwipe: Boolean = false,
        val handleGeofenceError: ((show: Boolean, onRetry: suspend (shouldSwipe: Boolean) -> Unit) -> Unit)? = null
    )
}
