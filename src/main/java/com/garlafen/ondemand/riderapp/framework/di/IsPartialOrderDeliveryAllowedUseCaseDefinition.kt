/*
 * Hands Koin a definition for the partial-order-delivery check, constructing its implementation
 * from one dependency resolved in the scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.deliveryScan.IsPartialOrderDeliveryAllowedUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.IsPartialOrderDeliveryAllowedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPartialOrderDeliveryAllowedUseCaseDefinition : Function2<Scope, ParametersHolder, IsPartialOrderDeliveryAllowedUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): IsPartialOrderDeliveryAllowedUseCase {
        // Each call creates a new implementation, and any reuse comes from how the definition is
        // registered.
        return IsPartialOrderDeliveryAllowedUseCaseImpl(scope.get())
    }
}
