/*
 * Declares a suspending contract typed only by its result, a UseCaseResult of RiderStateResponse,
 * the same signature as FetchRiderStateUseCase.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface FetchRiderStateFromLocal : SuspendingOutputUseCase<UseCaseResult<RiderStateResponse>>
