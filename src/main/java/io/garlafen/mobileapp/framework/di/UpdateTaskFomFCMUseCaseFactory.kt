/*
 * Builds UpdateTaskFomFCMUseCaseImpl by handing it the UpdateTaskUseCase resolved from the Koin
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.UpdateTaskFomFCMUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskFomFCMUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateTaskFomFCMUseCaseFactory : Function2<Scope, ParametersHolder, UpdateTaskFomFCMUseCase> {
    /**
     * Resolving UpdateTaskUseCase can in turn resolve its own dependencies; a missing definition
     * anywhere along that chain throws here, and p2 is ignored.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): UpdateTaskFomFCMUseCase =
            UpdateTaskFomFCMUseCaseImpl(
                    updateTaskUseCase = scope.get<UpdateTaskUseCase>(),
            )
}
