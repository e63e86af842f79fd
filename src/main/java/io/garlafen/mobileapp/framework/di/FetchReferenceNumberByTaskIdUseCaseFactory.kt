/*
 * Builds a FetchReferenceNumberByTaskIdUseCase from a Koin scope by wrapping the TaskRepository
 * found there in FetchReferenceNumberByTaskIdUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.consignment.FetchReferenceNumberByTaskIdUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.consignment.FetchReferenceNumberByTaskIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchReferenceNumberByTaskIdUseCaseFactory :
    Function2<Scope, ParametersHolder, FetchReferenceNumberByTaskIdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchReferenceNumberByTaskIdUseCase {
        // The repository is its only dependency, the parameters holder plays no part, and each
        // call makes a new impl.
        return FetchReferenceNumberByTaskIdUseCaseImpl(
            scope.get<TaskRepository>()
        )
    }
}
