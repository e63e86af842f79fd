/*
 * Supplies Koin with a GetDialInCnNumberUseCaseImpl wired to the scope's localStore. Runtime
 * parameters passed to the definition are not read.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.GetDialInCnNumberUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.GetDialInCnNumberUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDialInCnNumberUseCaseFactory : Function2<Scope, ParametersHolder, GetDialInCnNumberUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetDialInCnNumberUseCase {
        // The dependency is resolved on each invoke, so this object itself holds no state.
        return GetDialInCnNumberUseCaseImpl(localStore = scope.get())
    }
}
