/*
 * Declares a suspending use case for the pickup-completed event, mapping its Input to a
 * UseCaseResult of RiderStateResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface PickupCompletedEventUseCase : SuspendingUseCase<PickupCompletedEventUseCase.Input, UseCaseResult<RiderStateResponse>> {

    data class Input(
        val referenceNumbers: List<String>,
        val huDetails: List<@JvmSuppressWildcards HUDetail>,
        val syncType: SyncType,
        val handleOtpInput: (suspend () -> Unit) -> Unit
    )
}
