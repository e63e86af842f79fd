/*
 * Assembles SyncAppSettingUseCaseImpl for Koin from the app-settings fetch repository, the
 * worker-id fetch use case and the app-config save use case, all resolved from the scope passed to
 * invoke.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.SyncAppSettingUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.FetchAppSettingsRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAppConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SyncAppSettingUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchWorkerIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAppSettingUseCaseFactory : Function2<Scope, ParametersHolder, SyncAppSettingUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncAppSettingUseCase {
        // The explicit type arguments fix each lookup to the interface type, so each interface
        // must be bound in Koin; a definition registered only under its implementation class would
        // not satisfy these lookups.
        return SyncAppSettingUseCaseImpl(
            fetchAppSettingsRepository = scope.get<FetchAppSettingsRepository>(),
            fetchWorkerIdUseCase = scope.get<FetchWorkerIdUseCase>(),
            saveAppConfigUseCase = scope.get<SaveAppConfigUseCase>()
        )
    }
}
