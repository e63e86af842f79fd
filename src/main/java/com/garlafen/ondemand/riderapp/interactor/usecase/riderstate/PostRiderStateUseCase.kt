/*
 * Declares a suspending contract that takes a List of RiderEvent and yields a UseCaseResult of
 * RiderStateResponse; nothing in the type rules out an empty list.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent

interface PostRiderStateUseCase : SuspendingUseCase<List<RiderEvent>,UseCaseResult<RiderStateResponse>> {
}
