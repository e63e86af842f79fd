/*
 * Provides an IsPartialPickupAllowedUseCase for Koin by wrapping the LocalStore resolved from the
 * requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.partial.IsPartialPickupAllowedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.partial.IsPartialPickupAllowedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored. Resolution throws if no LocalStore is defined in Koin, and
 * each invocation constructs a new object.
 */
internal val IsPartialPickupAllowedUseCaseFactory: Function2<Scope, ParametersHolder, IsPartialPickupAllowedUseCase> =
    { scope, _ ->
        IsPartialPickupAllowedUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
