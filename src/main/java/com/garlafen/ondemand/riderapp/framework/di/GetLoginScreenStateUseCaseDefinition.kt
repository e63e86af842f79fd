/*
 * Koin definition that creates GetLoginScreenStateUseCaseImpl, with LocalStore as its only
 * dependency. The supplied definition parameters are not used.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.GetLoginScreenStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.GetLoginScreenStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetLoginScreenStateUseCaseDefinition : Function2<Scope, ParametersHolder, GetLoginScreenStateUseCase>  {
    /**
     * A new implementation is constructed on each call. Whether Koin reuses it depends on how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): GetLoginScreenStateUseCase {
        return GetLoginScreenStateUseCaseImpl(
                scope.get(LocalStore::class,null,null)
        )
    }
}
