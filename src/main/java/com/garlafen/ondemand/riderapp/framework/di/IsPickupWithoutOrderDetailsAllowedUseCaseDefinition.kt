/*
 * Builds the Koin definition for the check that allows pickup without order details, feeding one
 * scope-resolved dependency to its implementation.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan.IsPickupWithoutOrderDetailsAllowedUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupWithoutOrderDetailsAllowedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPickupWithoutOrderDetailsAllowedUseCaseDefinition :
    Function2<Scope, ParametersHolder, IsPickupWithoutOrderDetailsAllowedUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): IsPickupWithoutOrderDetailsAllowedUseCase {
        // The constructor's single parameter decides what get resolves, and a missing registration
        // fails when the definition runs, not when the app compiles.
        return IsPickupWithoutOrderDetailsAllowedUseCaseImpl(scope.get())
    }
}
