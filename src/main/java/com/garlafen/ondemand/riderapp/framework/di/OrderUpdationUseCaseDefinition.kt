/*
 * Supplies OrderUpdationUseCaseImpl to Koin with the cache Database taken from the resolving
 * scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.OrderUpdationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The result type is the concrete Impl, so consumers request OrderUpdationUseCaseImpl itself
 * unless the module also binds an interface.
 */
internal object OrderUpdationUseCaseDefinition : (Scope, ParametersHolder) -> OrderUpdationUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderUpdationUseCaseImpl {
        return OrderUpdationUseCaseImpl(scope.get<Database>())
    }
}
