/*
 * Declares a suspending use case for the picking-process-started event, mapping its Input to a
 * UseCaseResult of RiderStateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface PickingProcessStartedEventUseCase : SuspendingUseCase<PickingProcessStartedEventUseCase.Input, UseCaseResult<RiderStateResponse>> {
    /**
     * Only syncType must be supplied: referenceNumbers, orderNumber and handleGeofenceError are
     * nullable and default to null, and autoSwipe defaults to false.
     */
    data class Input(
        val referenceNumbers: List<String>? = null,
        val orderNumber: String? = null,
        val syncType: SyncType,
        val autoSwipe: Boolean = false,
        val handleGeofenceError: ((Boolean, suspend (Boolean) -> Unit) -> Unit)? = null,
    )
}
