/*
 * Declares a suspending use case that handles an undelivered event, taking an Input and producing
 * a UseCaseResult that wraps a RiderStateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.UndeliveredReason

interface UnDeliveredEventUseCase :
    SuspendingUseCase<UnDeliveredEventUseCase.Input, UseCaseResult<RiderStateResponse>> {
    data class Input(
        val referenceNumber: String,
        val huDetails: List<HUDetail>,
        val syncType: SyncType,
        val handleGeofenceError: (Boolean, suspend (Boolean) -> Unit) -> Unit,
        val handleUndeliveredReasonSelection: (suspend (Boolean, UndeliveredReason) -> Unit) -> Unit
    )
}
