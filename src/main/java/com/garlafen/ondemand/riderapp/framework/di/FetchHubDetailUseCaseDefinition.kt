/*
 * Gives Koin a definition that produces the hub-detail fetch use case, backed by whatever
 * LocalStore the scope provides.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.FetchHubDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchHubDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchHubDetailUseCaseDefinition : Function2<Scope, ParametersHolder, FetchHubDetailUseCase> {
    /**
     * LocalStore is looked up when this runs, not when the module is declared. A scope with no
     * LocalStore definition makes the call throw. Passed parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchHubDetailUseCase =
        FetchHubDetailUseCaseImpl(
            scope.get<LocalStore>(),
        )
}
