/*
 * Creates an IsDeliveryCheckInAllowedUseCaseImpl that combines the local store with an
 * isCheckInCompleted dependency. Both come from the scope that Koin passes in.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.IsDeliveryCheckInAllowedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.IsDeliveryCheckInAllowedUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsDeliveryCheckInAllowedUseCaseFactory : Function2<Scope, ParametersHolder, 
        IsDeliveryCheckInAllowedUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): 
            IsDeliveryCheckInAllowedUseCase {
        // Each named argument is resolved by its parameter type, so both bindings must exist in
        // the scope, or construction throws before any instance is returned.
        return IsDeliveryCheckInAllowedUseCaseImpl(
            localStore = scope.get(),
            isCheckInCompleted = scope.get()
        )
    }
}
