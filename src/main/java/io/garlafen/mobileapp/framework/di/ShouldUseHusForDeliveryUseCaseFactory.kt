/*
 * Provides a ShouldUseHusForDeliveryUseCase for Koin, constructed around the LocalStore resolved
 * from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.partial.ShouldUseHusForDeliveryUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.partial.ShouldUseHusForDeliveryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is unused. LocalStore is the implementation's single constructor argument
 * and must be resolvable when this lambda runs.
 */
internal val ShouldUseHusForDeliveryUseCaseFactory: Function2<Scope, ParametersHolder, ShouldUseHusForDeliveryUseCase> =
    { scope, _ ->
        ShouldUseHusForDeliveryUseCaseImpl(scope.get<LocalStore>())
    }
