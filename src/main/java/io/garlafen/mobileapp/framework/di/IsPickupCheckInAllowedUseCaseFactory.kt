/*
 * Builds an IsPickupCheckInAllowedUseCaseImpl for Koin from a local store and an
 * isCheckInCompleted dependency. The wiring matches the delivery variant, but the implementation
 * class differs.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.IsPickupCheckInAllowedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.IsPickupCheckInAllowedUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPickupCheckInAllowedUseCaseFactory : Function2<Scope, ParametersHolder, 
        IsPickupCheckInAllowedUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): 
            IsPickupCheckInAllowedUseCase {
        // Both arguments come from the same scope by type. A missing definition for either one
        // makes Koin throw here.
        return IsPickupCheckInAllowedUseCaseImpl(
            localStore = scope.get(),
            isCheckInCompleted = scope.get()
        )
    }
}
