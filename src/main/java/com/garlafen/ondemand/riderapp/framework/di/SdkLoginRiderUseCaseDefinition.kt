/*
 * Builds the SDK login use case for Koin by combining the shared LocalStore with the regular rider
 * login use case.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.SdkLoginRiderUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.LoginRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SdkLoginRiderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SdkLoginRiderUseCaseDefinition : Function2<Scope, ParametersHolder, SdkLoginRiderUseCase> {
    /**
     * Resolving LoginRiderUseCase here may pull in its own chain. If LoginRiderUseCaseDefinition
     * supplies it, that means a repository and two save use cases, and any missing link makes this
     * call throw. The parameters holder is not used.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SdkLoginRiderUseCase =
        SdkLoginRiderUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<LoginRiderUseCase>(),
        )
}
