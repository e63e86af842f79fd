/*
 * Wires an UpdateLinkTaskTransactionUseCase for Koin from three scope-resolved collaborators: the
 * task model lookup by identifier, the task repository and the transaction repository. It asks for
 * the same lookup type as CreateLinkTaskTransactionUseCaseFactory, so both link-task use cases
 * resolve it through one type key.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.linkTask.UpdateLinkTaskTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.UpdateLinkTaskTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateLinkTaskTransactionUseCaseFactory :
    (Scope, ParametersHolder) -> UpdateLinkTaskTransactionUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateLinkTaskTransactionUseCase {
        // The three calls run in argument order before the constructor; if any of them throws,
        // nothing is constructed.
        return UpdateLinkTaskTransactionUseCaseImpl(
            scope.get<FetchTaskModelByTaskIdentifier>(),
            scope.get<TaskRepository>(),
            scope.get<TransactionRepository>()
        )
    }
}
