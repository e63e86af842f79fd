/*
 * Supplies Koin with the worker transaction history use case, built over the
 * WorkerTransactionRepository that is already registered in the scope resolving it.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.cod.AddToWorkerTransactionHistoryUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.AddToWorkerTransactionHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddToWorkerTransactionHistoryUseCaseDefinition : Function2<Scope, ParametersHolder, AddToWorkerTransactionHistoryUseCase> {
    /**
     * scope.get raises a Koin resolution error if no WorkerTransactionRepository definition is
     * reachable from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AddToWorkerTransactionHistoryUseCaseImpl(
        scope.get<WorkerTransactionRepository>()
    )
}
