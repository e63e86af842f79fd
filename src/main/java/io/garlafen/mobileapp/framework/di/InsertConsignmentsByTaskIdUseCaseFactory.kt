/*
 * Builds an InsertConsignmentsByTaskIdUseCase from a Koin scope by passing the task repository and
 * the Uuid binding to InsertConsignmentsByTaskIdUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.consignment.InsertConsignmentsByTaskIdUseCaseImpl
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.consignment.InsertConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The interface it returns is imported from the interactor repository package, not from the
 * interactor usecase package that most of these factories import from.
 */
internal object InsertConsignmentsByTaskIdUseCaseFactory :
    Function2<Scope, ParametersHolder, InsertConsignmentsByTaskIdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InsertConsignmentsByTaskIdUseCase {
        return InsertConsignmentsByTaskIdUseCaseImpl(
            scope.get<TaskRepository>(),
            scope.get<Uuid>()
        )
    }

}
