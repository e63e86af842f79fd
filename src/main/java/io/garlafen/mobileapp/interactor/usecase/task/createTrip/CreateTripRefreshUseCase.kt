/*
 * Declares a suspending use case that takes no input and whose Boolean result comes wrapped in
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.createTrip

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface CreateTripRefreshUseCase : SuspendingOutputUseCase<UseCaseResult<Boolean>>
