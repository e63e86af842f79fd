/*
 * Builds the finance screen data use case for Koin, resolving only its repository from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.finance.domain.usecase.FetchFinanceScreenDataUseCaseImpl
import com.garlafen.finance.interactors.usecase.financescreen.FetchFinanceScreenDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchFinanceScreenDataUseCaseDefinition :
    (Scope, ParametersHolder) -> FetchFinanceScreenDataUseCase {
    /**
     * A new implementation object is created on each invocation, and the parameters holder goes
     * unused.
     */
    override fun invoke(scope: Scope,parameters: ParametersHolder): FetchFinanceScreenDataUseCase =
        FetchFinanceScreenDataUseCaseImpl(repo = scope.get())
}
