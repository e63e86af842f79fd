/*
 * Koin factory lambda that assembles SyncAppSettingV1UseCaseImpl from a FetchAppSettingsRepository
 * and three other use cases, all resolved from the same scope, and returns it typed as
 * SyncAppSettingV1UseCase.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.appSetting.SyncAppSettingV1UseCaseImpl
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppSettingV1UseCase
import io.garlafen.mobileapp.interactor.usecase.login.FetchUnifiedFlowUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin resolves the four dependencies in argument order, and a missing definition for any of them
 * throws before the implementation is built; the ParametersHolder is not used.
 */
internal val SyncAppSettingV1UseCaseFactory = { scope: Scope, _: ParametersHolder ->
    SyncAppSettingV1UseCaseImpl(
        scope.get<FetchAppSettingsRepository>(),
        scope.get<FetchWorkerIdUseCase>(),
        scope.get<FetchUnifiedFlowUseCase>(),
        scope.get<SaveAppConfigUseCase>()
    ) as SyncAppSettingV1UseCase
}
