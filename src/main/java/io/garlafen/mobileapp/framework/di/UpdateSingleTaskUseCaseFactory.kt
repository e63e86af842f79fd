package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.UpdateSingleTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.UpdateSingleTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateSingleTaskUseCaseFactory : Function2<Scope, ParametersHolder, UpdateSingleTaskUseCase> {
    /**
     * Arguments are passed by name, so reordering the Impl constructor's parameters needs no
     * change here; each scope.get resolves from the calling scope.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): UpdateSingleTaskUseCase =
            UpdateSingleTaskUseCaseImpl(
                    workerIdUseCase = scope.get<FetchWorkerIdUseCase>(),
                    taskRepository = scope.get<TaskRepository>()
            )
}
