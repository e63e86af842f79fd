/*
 * Koin factory lambda that builds HeaderProviderUseCaseImpl from the scope's LocalStore and
 * HeaderNativeUseCase, returning it as the core HeaderProviderUseCase interface.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.HeaderProviderUseCase
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase

import io.garlafen.mobileapp.domain.usecase.header.HeaderProviderUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both dependencies must be resolvable from the scope, and the first failed lookup throws.
 */
internal val HeaderProviderUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    HeaderProviderUseCaseImpl(
        scope.get<LocalStore>(),
        scope.get<HeaderNativeUseCase>()
    ) as HeaderProviderUseCase
}
