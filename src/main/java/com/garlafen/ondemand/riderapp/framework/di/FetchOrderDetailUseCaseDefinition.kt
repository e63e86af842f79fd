/*
 * Tells Koin how to build FetchOrderDetailUseCase. It binds that interface to
 * FetchOrderDetailUseCaseImpl, which is backed by the Database resolved from the same scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.statemanagement.FetchOrderDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.FetchOrderDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchOrderDetailUseCaseDefinition :
    Function2<Scope, ParametersHolder, FetchOrderDetailUseCase> {
    /**
     * Each call constructs a new instance, and the parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchOrderDetailUseCase =
        FetchOrderDetailUseCaseImpl(
            scope.get<Database>()
        )
}
