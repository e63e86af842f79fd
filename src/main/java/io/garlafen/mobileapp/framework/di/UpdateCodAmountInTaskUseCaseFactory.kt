/*
 * Creates an UpdateCodAmountInTaskUseCase for Koin by resolving the scope's TaskRepository and
 * wrapping it in UpdateCodAmountInTaskUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.UpdateCodAmountInTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.UpdateCodAmountInTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateCodAmountInTaskUseCaseFactory : Function2<Scope, ParametersHolder, UpdateCodAmountInTaskUseCase> {
    /**
     * The repository comes from the same scope the caller resolves from, so every call gets a new
     * wrapper around it.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateCodAmountInTaskUseCase =
            UpdateCodAmountInTaskUseCaseImpl(scope.get<TaskRepository>())
}
