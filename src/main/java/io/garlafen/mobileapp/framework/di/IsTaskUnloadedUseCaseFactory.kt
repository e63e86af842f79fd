/*
 * Koin definition lambda that hands the scope's TaskRepository to IsTaskUnloadedUseCaseImpl and
 * returns it as IsTaskUnloadedUseCase, ignoring call-site parameters.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.unloading.IsTaskUnloadedUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.unloading.IsTaskUnloadedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val IsTaskUnloadedUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    IsTaskUnloadedUseCaseImpl(scope.get<TaskRepository>()) as IsTaskUnloadedUseCase
}
