/*
 * Supplies Koin with a FetchTripDataUseCase whose implementation receives a TripDataRepository and
 * a SaveTripDataUseCase, both resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchTripDataUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TripDataRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchTripDataUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.SaveTripDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchTripDataUseCaseFactory : Function2<Scope, ParametersHolder, FetchTripDataUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchTripDataUseCase {
        // SaveTripDataUseCase is itself resolved through Koin, so its definition must be reachable
        // from this scope or building this use case fails when it is requested.
        return FetchTripDataUseCaseImpl(
            scope.get<TripDataRepository>(),
            scope.get<SaveTripDataUseCase>()
        )
    }
}
