/*
 * Koin definition that returns a LogCallUseCaseImpl built on the repo resolved from the scope,
 * ignoring runtime parameters.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.calls.LogCallUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.calls.LogCallUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogCallUseCaseFactory : Function2<Scope, ParametersHolder, LogCallUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LogCallUseCase {
        // The repo type is inferred from the constructor parameter.
        return LogCallUseCaseImpl(repo = scope.get())
    }
}
