/*
 * Creates GetTripCreatedAtUseCaseImpl from the LocalStore resolved in the calling Koin scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.trips.GetTripCreatedAtUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.GetTripCreatedAtUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetTripCreatedAtUseCaseFactory : Function2<Scope, ParametersHolder, GetTripCreatedAtUseCase> {
    /**
     * Each call builds a new Impl; p2 is ignored, and a missing LocalStore definition makes
     * scope.get throw.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): GetTripCreatedAtUseCase =
            GetTripCreatedAtUseCaseImpl(
                    localStore = scope.get<LocalStore>(),
            )
}
