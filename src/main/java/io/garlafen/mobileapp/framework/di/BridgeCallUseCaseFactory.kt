/*
 * Builds a BridgeCallUseCaseImpl for Koin from the repo that the resolving scope supplies. The
 * ParametersHolder argument is ignored, and every invoke constructs a new instance.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.calls.BridgeCallUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.calls.BridgeCallUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BridgeCallUseCaseFactory : Function2<Scope, ParametersHolder, BridgeCallUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BridgeCallUseCase {
        return BridgeCallUseCaseImpl(repo = scope.get())
    }
}
