/*
 * Koin definition lambda that wraps the scope's LocalStore in GetDefaultNavAppUseCaseImpl and
 * exposes it only as GetDefaultNavAppUseCase; the ParametersHolder is discarded.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.navigation.GetDefaultNavAppUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.navigation.GetDefaultNavAppUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetDefaultNavAppUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    GetDefaultNavAppUseCaseImpl(
        scope.get<LocalStore>()
    ) as GetDefaultNavAppUseCase
}
