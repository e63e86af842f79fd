/*
 * Assembles the suspicious-activity check use case for Koin from a saved location source, hub
 * details, the cache database, geo configuration and a distance calculator.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.SuspiciousCheckUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuspiciousCheckUseCaseDefinition : Function2<Scope, ParametersHolder, SuspiciousCheckUseCase> {
    /**
     * All five dependencies are resolved by type from the scope, in the positional order the
     * implementation's constructor expects. Three of them, hub detail, geo config and distance,
     * have definitions in this package, and the first two each need LocalStore. Database and
     * FetchSavedLocation must come from elsewhere in the graph. A missing type makes Koin throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SuspiciousCheckUseCase =
        SuspiciousCheckUseCaseImpl(
            scope.get<FetchSavedLocation>(),
            scope.get<FetchHubDetailUseCase>(),
            scope.get<Database>(),
            scope.get<GetGeoConfigUseCase>(),
            scope.get<CalculateDistanceBetweenLocationUseCase>(),
        )
}
