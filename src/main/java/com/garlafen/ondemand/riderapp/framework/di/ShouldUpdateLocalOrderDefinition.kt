package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.ShouldUpdateLocalOrderUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateLocalOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the use case that decides whether a local order should be updated.
 *
 */
object ShouldUpdateLocalOrderDefinition : (Scope, ParametersHolder) -> ShouldUpdateLocalOrderUseCase {
    /**
     * Injection parameters are never read, so values passed through parametersOf do not change the
     * result.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ShouldUpdateLocalOrderUseCase {
        return ShouldUpdateLocalOrderUseCaseImpl(
            database = scope.get()
        )
    }
}
