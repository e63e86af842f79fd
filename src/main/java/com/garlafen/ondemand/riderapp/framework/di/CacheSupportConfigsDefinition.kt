/*
 * Creates the support-config caching use case from a local store resolved in the given Koin scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.support.CacheSupportConfigsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.support.CacheSupportConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its (Scope, ParametersHolder) shape matches Koin's definition lambda, so the object itself can
 * serve as the definition.
 */
object CacheSupportConfigsDefinition: (Scope, ParametersHolder) -> CacheSupportConfigsUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): CacheSupportConfigsUseCase {
        return CacheSupportConfigsUseCaseImpl(localStore = scope.get())
    }
}
