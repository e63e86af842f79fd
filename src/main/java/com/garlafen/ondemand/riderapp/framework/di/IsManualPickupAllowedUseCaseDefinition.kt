/*
 * Builds the manual-pickup check for Koin by passing one scope-resolved dependency to its
 * implementation.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan.IsManualPickupAllowedUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsManualPickupAllowedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsManualPickupAllowedUseCaseDefinition : Function2<Scope, ParametersHolder, IsManualPickupAllowedUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): IsManualPickupAllowedUseCase {
        // The inferred lookup type follows the constructor, so a change to that parameter changes
        // the required registration.
        return IsManualPickupAllowedUseCaseImpl(scope.get())
    }
}
