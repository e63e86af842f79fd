/*
 * Gives Koin a definition for the manual-delivery check, which wraps one dependency taken from the
 * resolving scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan.IsManualDeliveryAllowedUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsManualDeliveryAllowedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsManualDeliveryAllowedUseCaseDefinition : Function2<Scope, ParametersHolder, IsManualDeliveryAllowedUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): IsManualDeliveryAllowedUseCase {
        // The lookup type is inferred from the constructor parameter, and resolution fails if the
        // scope has no definition for it.
        return IsManualDeliveryAllowedUseCaseImpl(scope.get())
    }
}
