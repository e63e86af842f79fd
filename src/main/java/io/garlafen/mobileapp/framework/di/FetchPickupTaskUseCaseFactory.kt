/*
 * Produces a FetchPickupTaskUseCase for Koin. It resolves the task repository and the saved task
 * filter lookup from the scope and passes them to FetchPickupTaskUseCaseImpl in that order.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchPickupTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.GetSavedTaskFilterUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchPickupTaskUseCaseFactory : (Scope, ParametersHolder) -> FetchPickupTaskUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchPickupTaskUseCase {
        // If either type lacks a definition, scope.get throws and no instance is created;
        // injection parameters are ignored.
        return FetchPickupTaskUseCaseImpl(
            scope.get<TaskRepository>(),
            scope.get<GetSavedTaskFilterUseCase>(),
        )
    }
}
