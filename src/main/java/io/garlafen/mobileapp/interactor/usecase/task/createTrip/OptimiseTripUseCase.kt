package io.garlafen.mobileapp.interactor.usecase.task.createTrip

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

/**
 * Input is a bare String, and failure is reported through UseCaseResult, not false.
 */
interface OptimiseTripUseCase : SuspendingUseCase<String, UseCaseResult<Boolean>>
