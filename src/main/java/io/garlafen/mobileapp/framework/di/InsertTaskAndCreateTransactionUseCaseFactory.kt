package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.InsertTaskAndCreateTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.InsertTaskAndCreateTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InsertTaskAndCreateTransactionUseCaseFactory : Function2<Scope, ParametersHolder, InsertTaskAndCreateTransactionUseCase> {
    override fun invoke(scope: Scope, p2: ParametersHolder): InsertTaskAndCreateTransactionUseCase {
        // Both repositories come from the same scope and are passed by name, so each lands on
        // its intended parameter.
        return InsertTaskAndCreateTransactionUseCaseImpl(
                taskRepository = scope.get<TaskRepository>(),
                transactionRepository = scope.get<TransactionRepository>()
        )
    }
}
