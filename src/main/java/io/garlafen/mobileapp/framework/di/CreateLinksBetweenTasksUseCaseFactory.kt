/*
 * Assembles CreateLinksBetweenTasksUseCaseImpl for Koin from three scope-resolved collaborators:
 * the consolidated-task fetch, the task repository and the show-consolidated use case. That last
 * type is the one ShowConsolidatedUseCaseFactory in this package builds from the LocalStore.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.linkTask.CreateLinksBetweenTasksUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowConsolidatedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.CreateLinksBetweenTasksUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateLinksBetweenTasksUseCaseFactory : (Scope, ParametersHolder) -> CreateLinksBetweenTasksUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreateLinksBetweenTasksUseCase {
        // Arguments are passed positionally, so their order must follow the Impl constructor, and
        // parametersHolder takes no part.
        return CreateLinksBetweenTasksUseCaseImpl(
            scope.get<FetchConsolidateTaskUseCase>(),
            scope.get<TaskRepository>(),
            scope.get<ShowConsolidatedUseCase>()
        )
    }
}
