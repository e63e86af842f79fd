package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.InsertTaskAndCreateTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.InsertTaskAndCreateTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InsertTaskAndCreateTransactionUseCaseFactory : Function2<Scope, ParametersHolder, InsertTaskAndCreateTransactionUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InsertTaskAndCreateTransactionUseCase {
        // Both repositories come from the same scope p1 and are passed by name, so each lands on
        // its intended parameter.
        return InsertTaskAndCreateTransactionUseCaseImpl(
                taskRepository = p1.get<TaskRepository>(),
                transactionRepository = p1.get<TransactionRepository>()
        )
    }
}
