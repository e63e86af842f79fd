/*
 * Builds the order removal use case for Koin. It resolves a database and the
 * isPudoFlowEnabledUseCase dependency from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.RemoveOrderUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RemoveOrderUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveOrderUseCaseDefinition : (Scope, ParametersHolder) -> RemoveOrderUseCase {
    /**
     * Both dependencies are looked up by type, and the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveOrderUseCase = RemoveOrderUseCaseImpl(
        database = scope.get(),
        isPudoFlowEnabledUseCase = scope.get()
    )
}
