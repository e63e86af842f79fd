/*
 * Declares a suspending contract that takes one RiderEvent and yields a UseCaseResult of
 * RiderStateResponse; PostRiderStateUseCase has the same result type but takes a list.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent

interface LocalEventHandlingUseCase : SuspendingUseCase<RiderEvent,UseCaseResult<RiderStateResponse>> {
}
