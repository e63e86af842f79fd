/*
 * Builds the rider waiting-message use case with its local store dependency resolved from the
 * supplied Koin scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.GetRiderWaitingMessageUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.GetRiderWaitingMessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetRiderWaitingMessageDefinition : (Scope, ParametersHolder) -> GetRiderWaitingMessageUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetRiderWaitingMessageUseCase {
        // The local store type comes from the constructor parameter, so scope.get() needs no
        // explicit type argument.
        return GetRiderWaitingMessageUseCaseImpl(localStore= scope.get())
    }
}
