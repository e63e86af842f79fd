/*
 * Koin factory lambda that resolves a TaskRepository from the given scope and wraps it in
 * CreateSingleTaskWhenRepeatedUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.CreateSingleTaskWhenRepeatedUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.CreateSingleTaskWhenRepeatedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cast widens the lambda's return type to the interface, so consumers see only
 * CreateSingleTaskWhenRepeatedUseCase, and call parameters are ignored.
 */
internal val CreateSingleTaskWhenRepeatedUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    CreateSingleTaskWhenRepeatedUseCaseImpl(
        scope.get<TaskRepository>()
    ) as CreateSingleTaskWhenRepeatedUseCase
}
