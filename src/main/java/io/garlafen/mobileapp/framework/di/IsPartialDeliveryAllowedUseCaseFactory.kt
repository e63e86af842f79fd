/*
 * Provides an IsPartialDeliveryAllowedUseCase for Koin by wrapping the LocalStore found in the
 * requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.partial.IsPartialDeliveryAllowedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.partial.IsPartialDeliveryAllowedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation builds a new implementation instance and ignores any injection parameters. It
 * needs a LocalStore definition to be available.
 */
internal val IsPartialDeliveryAllowedUseCaseFactory: Function2<Scope, ParametersHolder, IsPartialDeliveryAllowedUseCase> =
    { scope, _ ->
        IsPartialDeliveryAllowedUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
