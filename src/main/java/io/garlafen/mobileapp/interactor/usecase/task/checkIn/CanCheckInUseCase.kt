/*
 * Declares an output-only use case whose Boolean result comes wrapped in UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.checkIn

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface CanCheckInUseCase : OutputUseCase<UseCaseResult<Boolean>>
