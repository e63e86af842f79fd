/*
 * Supplies Koin with a definition that builds the hub-detail save use case over the scope's
 * LocalStore.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.SaveHubDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveHubDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveHubDetailUseCaseDefinition : Function2<Scope, ParametersHolder, SaveHubDetailUseCase> {
    /**
     * LocalStore is looked up on each call and becomes the sole constructor argument. Without a
     * reachable LocalStore definition Koin throws, and parameters passed at resolution are
     * ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveHubDetailUseCase =
        SaveHubDetailUseCaseImpl(
            scope.get<LocalStore>(),
        )
}
