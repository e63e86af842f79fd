/*
 * Hands Koin a definition for the pickup-failed-disabled check, whose implementation takes one
 * dependency fetched from the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan.IsPickupFailedDisabledUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickupFailedDisabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPickupFailedDisabledUseCaseDefinition : Function2<Scope, ParametersHolder, IsPickupFailedDisabledUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): IsPickupFailedDisabledUseCase {
        // The type of the single get comes from the constructor parameter, and the lookup fails if
        // nothing is bound to it.
        return IsPickupFailedDisabledUseCaseImpl(scope.get())
    }
}
