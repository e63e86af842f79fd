/*
 * Declares a suspending use case for the pickup-failed event, mapping its Input to a UseCaseResult
 * of RiderStateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface PickupFailedEventUseCase : SuspendingUseCase<PickupFailedEventUseCase.Input, UseCaseResult<RiderStateResponse>> {
    /**
     * Takes one referenceNumber rather than a list, and unlike the completed event carries no
     * callback for the caller.
     */
    data class Input(
        val referenceNumber: String,
        val huDetails: List<HUDetail>,
        val syncType: SyncType
    )
}
