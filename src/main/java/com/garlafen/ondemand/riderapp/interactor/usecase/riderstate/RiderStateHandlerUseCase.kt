/*
 * Declares a suspending contract typed only by its result; FetchRiderStateUseCase and
 * FetchRiderStateFromLocal share this exact signature.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse

interface RiderStateHandlerUseCase: SuspendingOutputUseCase<UseCaseResult<RiderStateResponse>>
