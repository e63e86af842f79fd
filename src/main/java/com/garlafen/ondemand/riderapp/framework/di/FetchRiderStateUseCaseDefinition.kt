/*
 * Tells Koin how to build FetchRiderStateUseCase. Invoke resolves FetchRiderStateRepository and
 * UpdateRiderStateUseCase from the scope and hands both to FetchRiderStateUseCaseImpl, so both
 * must be resolvable there.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.FetchRiderStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.FetchRiderStateRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchRiderStateUseCaseDefinition :
    Function2<Scope, ParametersHolder, FetchRiderStateUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchRiderStateUseCase {
        // Arguments are positional, so their order must match the Impl constructor.
        return FetchRiderStateUseCaseImpl(
            scope.get<FetchRiderStateRepository>(),
            scope.get<UpdateRiderStateUseCase>(),
        )
    }
}
