/*
 * Gives Koin a factory for OrderPriorityUseCase that constructs OrderPriorityUseCaseImpl directly.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.OrderPriorityUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.OrderPriorityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderPriorityUseCaseDefinition : Function2<Scope, ParametersHolder, OrderPriorityUseCase> {
    /**
     * No dependencies are passed, so nothing is resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderPriorityUseCase = OrderPriorityUseCaseImpl()
}
