/*
 * Gives Koin a definition for the geo-config use case, built around the scope's LocalStore.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.GetGeoConfigUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetGeoConfigUseCaseDefinition : Function2<Scope, ParametersHolder, GetGeoConfigUseCase> {
    /**
     * SuspiciousCheckUseCaseDefinition resolves this type, so a LocalStore definition is needed
     * for that check to be built as well. The parameters argument is unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetGeoConfigUseCase =
        GetGeoConfigUseCaseImpl(
            scope.get<LocalStore>(),
        )
}
