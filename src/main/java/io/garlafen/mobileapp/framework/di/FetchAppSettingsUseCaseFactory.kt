package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.appSetting.FetchAppSettingsUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.FetchAppSettingsUseCase
import io.garlafen.mobileapp.interactor.usecase.login.FetchUnifiedFlowUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FetchAppSettingsUseCaseFactory : Function2<Scope, ParametersHolder, FetchAppSettingsUseCase> {
    /**
     * The four dependencies are resolved in argument order before construction; if any has no
     * definition, scope.get throws and no Impl is built. Values in p2 are ignored.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): FetchAppSettingsUseCase =
        FetchAppSettingsUseCaseImpl(
            fetchWorkerIdUseCase = scope.get<FetchWorkerIdUseCase>(),
            unifiedFlowUseCase = scope.get<FetchUnifiedFlowUseCase>(),
            fetchAppSettingRepository = scope.get<FetchAppSettingsRepository>(),
            saveAppConfigUseCase = scope.get<SaveAppConfigUseCase>()
        )
}
