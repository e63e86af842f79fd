/*
 * Builds a FetchAppFlowConfigUseCaseImpl for Koin, taking its local store and app settings
 * repository from the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.flow.FetchAppFlowConfigUseCase
import io.garlafen.mobileapp.domain.usecase.appSetting.FetchAppFlowConfigUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAppFlowConfigUseCaseFactory : (Scope, ParametersHolder) -> FetchAppFlowConfigUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchAppFlowConfigUseCase {
        // Each scope.get() infers its type from the named constructor parameter it fills.
        return FetchAppFlowConfigUseCaseImpl(
            localStore = scope.get(),
            fetchAppSettingsRepository = scope.get()
        )
    }
}
