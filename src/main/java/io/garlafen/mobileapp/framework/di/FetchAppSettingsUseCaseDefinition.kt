/*
 * Supplies a Koin definition that assembles the app-settings use case from four collaborators,
 * each looked up in the same scope that is resolving it.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.appSetting.FetchAppSettingsUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.FetchAppSettingsUseCase
import io.garlafen.mobileapp.interactor.usecase.login.FetchUnifiedFlowUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAppSettingsUseCaseDefinition : Function2<Scope, ParametersHolder, FetchAppSettingsUseCase> {
    /**
     * Runs whenever Koin resolves this type and ignores the call-site parameters. The four lookups
     * are passed positionally, so their order must stay in step with the implementation's
     * constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FetchAppSettingsUseCase =
        FetchAppSettingsUseCaseImpl(
            scope.get<FetchWorkerIdUseCase>(),
            scope.get<FetchUnifiedFlowUseCase>(),
            scope.get<FetchAppSettingsRepository>(),
            scope.get<SaveAppConfigUseCase>()
        )
}
