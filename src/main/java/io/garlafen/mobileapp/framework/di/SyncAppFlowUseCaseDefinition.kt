/*
 * Supplies a Koin definition for the app-flow sync use case, feeding it the app-settings
 * repository, the app-flow store use case, a task repository and an app-flow config source.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.interactor.mockFlowConfigs.GetAppFlowConfig
import io.garlafen.mobileapp.domain.usecase.appSetting.SyncAppFlowUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.FetchAppSettingsRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppFlowUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAppFlowUseCaseDefinition : Function2<Scope, ParametersHolder, SyncAppFlowUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncAppFlowUseCase {
        // Uses a block body where the sibling definitions use an expression body, and the effect
        // is the same. The four collaborators are resolved in order when Koin invokes this, and
        // the parameters are ignored.
        return SyncAppFlowUseCaseImpl(
            scope.get<FetchAppSettingsRepository>(),
            scope.get<StoreAppFlowUseCase>(),
            scope.get<TaskRepository>(),
            scope.get<GetAppFlowConfig>()
        )
    }
}
