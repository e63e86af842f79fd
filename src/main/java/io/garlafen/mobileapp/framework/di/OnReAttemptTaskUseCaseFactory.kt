/*
 * Builds OnReAttemptTaskUseCaseImpl from three scope lookups, LocalStore, TaskRepository and
 * UpdateTaskUseCase, in constructor order. Because UpdateTaskUseCase is itself resolved through
 * the scope, its own definition must be reachable there, or scope.get throws and this use case
 * cannot be created.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.reattempt.OnReAttemptTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.OnReAttemptTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val OnReAttemptTaskUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    OnReAttemptTaskUseCaseImpl(
        scope.get<LocalStore>(),
        scope.get<TaskRepository>(),
        scope.get<UpdateTaskUseCase>()
    ) as OnReAttemptTaskUseCase
}
