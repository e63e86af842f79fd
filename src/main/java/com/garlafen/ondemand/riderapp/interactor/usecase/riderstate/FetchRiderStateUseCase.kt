/*
 * Declares a suspending contract typed only by its result, with the same signature as
 * FetchRiderStateFromLocal and RiderStateHandlerUseCase.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface FetchRiderStateUseCase : SuspendingOutputUseCase<UseCaseResult<RiderStateResponse>>
