/*
 * Assembles a SyncAppSettingUseCaseImpl from eight collaborators: a settings repository, a task
 * repository, an app flow config and five use cases. Every collaborator is resolved by type from
 * the Koin scope passed in.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.appSetting.SyncAppSettingUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppSettingUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAppSettingUseCaseFactory : Function2<Scope, ParametersHolder, SyncAppSettingUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncAppSettingUseCase {
        // Because the arguments are named, their order is free. However, all eight are resolved
        // eagerly, so any single missing definition aborts the whole construction.
        return SyncAppSettingUseCaseImpl(
            fetchAppSettingsRepository = scope.get(),
            fetchWorkerIdUseCase = scope.get(),
            unifiedFlowUseCase = scope.get(),
            saveAppConfigUseCase = scope.get(),
            storeAppFlowUseCase = scope.get(),
            taskRepository =scope.get(),
            checkIfNewStepAddedUseCase = scope.get(),
            appFlowConfig = scope.get()
        )
    }
}
