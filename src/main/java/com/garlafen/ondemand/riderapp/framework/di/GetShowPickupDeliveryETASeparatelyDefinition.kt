/*
 * Creates the use case for the pickup and delivery ETA display setting, handing it a local store
 * resolved from the Koin scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.GetShowPickupDeliveryETASeparatelyUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetShowPickupDeliveryETASeparatelyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetShowPickupDeliveryETASeparatelyDefinition : (Scope, ParametersHolder) -> GetShowPickupDeliveryETASeparatelyUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetShowPickupDeliveryETASeparatelyUseCase {
        // Any parameters Koin passes are ignored, and a missing local store binding makes this
        // call throw.
        return GetShowPickupDeliveryETASeparatelyUseCaseImpl(localStore = scope.get())
    }
}
