/*
 * Builds a ShouldShowStartTripButtonUseCase from a Koin scope by wiring
 * ShouldShowStartTripButtonUseCaseImpl with the trip-action availability use case, the app
 * database and the can-start-trip use case.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.usecase.trips.ShouldShowStartTripButtonUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.CanStartTripUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.IsAvailableForTripActionUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.ShouldShowStartTripButtonUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The check-in factory resolves this use case in turn, so a binding missing here also stops
 * CanCheckInUseCase from being built.
 */
internal object ShouldShowStartTripButtonUseCaseFactory :
    Function2<Scope, ParametersHolder, ShouldShowStartTripButtonUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShouldShowStartTripButtonUseCase {
        // The unqualified Database here is io.garlafen.mobileapp.db.Database, not the appflow or
        // location one. It sits between two trip use cases.
        return ShouldShowStartTripButtonUseCaseImpl(
            scope.get<IsAvailableForTripActionUseCase>(),
            scope.get<Database>(),
            scope.get<CanStartTripUseCase>()
        )
    }
}
