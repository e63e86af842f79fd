/*
 * Builds a CanCheckInUseCase from a Koin scope by resolving the trip status and start-trip-button
 * use cases there and passing them to CanCheckInUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.checkIn.CanCheckInUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.CanCheckInUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.GetTripStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.ShouldShowStartTripButtonUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CanCheckInUseCaseFactory : Function2<Scope, ParametersHolder, CanCheckInUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CanCheckInUseCase {
        // Each invoke builds a new impl, and the parameters holder goes unused, so only the
        // scope's bindings feed it.
        return CanCheckInUseCaseImpl(
            scope.get<GetTripStatusUseCase>(),
            scope.get<ShouldShowStartTripButtonUseCase>()
        )
    }
}
