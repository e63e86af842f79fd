/*
 * Implements the accept-task create-trip use case contract, taking its Input and returning a
 * UseCaseResult of any type.
 */
package io.garlafen.mobileapp.domain.usecase.task.createTrip

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.AcceptTaskCreateTripUseCase

class AcceptTaskCreateTripUseCaseImpl: AcceptTaskCreateTripUseCase {
    override suspend fun invoke(input: AcceptTaskCreateTripUseCase.Input): UseCaseResult<out Any?> {
        TODO("Not yet implemented")
    }
}
