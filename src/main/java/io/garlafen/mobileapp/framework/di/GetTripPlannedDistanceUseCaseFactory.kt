/*
 * Supplies GetTripPlannedDistanceUseCaseImpl with the scope's LocalStore as its only dependency.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.trips.GetTripPlannedDistanceUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.GetTripPlannedDistanceUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless singleton typed as Function2 of Scope and ParametersHolder, which is the shape of a
 * Koin definition lambda.
 */
object GetTripPlannedDistanceUseCaseFactory : Function2<Scope, ParametersHolder, GetTripPlannedDistanceUseCase> {
    /**
     * Parameters in p2 are never read.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): GetTripPlannedDistanceUseCase =
            GetTripPlannedDistanceUseCaseImpl(
                    localStore = scope.get<LocalStore>(),
            )
}
