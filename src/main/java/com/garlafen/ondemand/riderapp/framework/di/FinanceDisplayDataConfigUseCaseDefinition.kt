/*
 * Builds the finance display data config use case for Koin, giving it the local store resolved
 * from the scope by type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.finance.domain.usecase.appsettings.FinanceDisplayDataConfigUseCaseImpl
import com.garlafen.finance.interactors.usecase.appsettings.FinanceDisplayDataConfigUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinanceDisplayDataConfigUseCaseDefinition :
    (Scope, ParametersHolder) -> FinanceDisplayDataConfigUseCase {
    /**
     * Only the scope is read here, and the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinanceDisplayDataConfigUseCase =
        FinanceDisplayDataConfigUseCaseImpl(localStore = scope.get())
}
