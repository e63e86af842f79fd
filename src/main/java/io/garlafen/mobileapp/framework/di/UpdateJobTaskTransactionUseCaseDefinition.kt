/*
 * Supplies a Koin definition for the job task transaction update use case, built from a task
 * repository and a transaction repository taken from the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.transaction.job.UpdateJobTaskTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.UpdateJobTaskTransactionUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateJobTaskTransactionUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateJobTaskTransactionUseCase> {
    /**
     * The task repository is passed first and the transaction repository second, matching the
     * constructor's positional order. Any parameters supplied at resolution are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UpdateJobTaskTransactionUseCase =
        UpdateJobTaskTransactionUseCaseImpl(
            scope.get<TaskRepository>(),
            scope.get<TransactionRepository>()
        )

}
