/*
 * Supplies the use case that reports whether the PUDO flow is enabled, backing its implementation
 * with the LocalStore resolved from the requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.IsPudoFlowEnabledUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPudoFlowEnabledUseCaseDefinition : Function2<Scope, ParametersHolder, IsPudoFlowEnabledUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): IsPudoFlowEnabledUseCase {
        // The flag's source is whatever LocalStore the scope resolves without a qualifier; params
        // are not read.
        return IsPudoFlowEnabledUseCaseImpl(scope.get(LocalStore::class, null, null))
    }
}
