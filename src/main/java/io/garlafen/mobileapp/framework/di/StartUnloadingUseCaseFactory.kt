/*
 * Koin definition lambda that wraps the scope's TaskRepository in StartUnloadingUseCaseImpl, typed
 * as StartUnloadingUseCase; any call-site parameters are ignored.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.unloading.StartUnloadingUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.unloading.StartUnloadingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val StartUnloadingUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    StartUnloadingUseCaseImpl(scope.get<TaskRepository>()) as StartUnloadingUseCase
}
