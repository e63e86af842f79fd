package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.GetTaskSummaryCountsUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.trips.GetTaskSummaryCountsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetTaskSummaryCountsUseCaseFactory : Function2<Scope, ParametersHolder, GetTaskSummaryCountsUseCase> {
    override fun invoke(scope: Scope, p2: ParametersHolder): GetTaskSummaryCountsUseCase {
        // Takes TaskRepository from scope; if the scope has no definition for it, get throws instead
        // of returning null.
        return GetTaskSummaryCountsUseCaseImpl(
                taskRepository = scope.get<TaskRepository>(),
        )
    }
}
