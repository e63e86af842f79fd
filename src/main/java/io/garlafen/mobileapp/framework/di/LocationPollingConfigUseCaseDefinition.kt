/*
 * Supplies a Koin definition for the location polling config use case, combining a battery-level
 * use case with the Firebase app-configs use case.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.locationmodule.interactor.usecase.FetchFirebaseAppConfigsUseCase
import io.garlafen.locationmodule.interactor.usecase.GetCurrentBatteryLevelObjectUseCase
import io.garlafen.locationmodule.interactor.usecase.LocationPollingConfigUseCase
import io.garlafen.mobileapp.domain.usecase.locationmodule.LocationPollingConfigUseCaseImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationPollingConfigUseCaseDefinition : Function2<Scope, ParametersHolder, LocationPollingConfigUseCase> {
    /**
     * The Firebase app-configs use case is fetched from the scope, and this package also has a
     * definition object for that type. The two lookups run in constructor order, and parameters go
     * unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationPollingConfigUseCase =
        LocationPollingConfigUseCaseImpl(
            scope.get<GetCurrentBatteryLevelObjectUseCase>(),
            scope.get<FetchFirebaseAppConfigsUseCase>()
        )
}
