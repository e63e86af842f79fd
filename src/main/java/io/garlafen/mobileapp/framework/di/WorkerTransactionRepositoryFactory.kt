/*
 * Supplies WorkerTransactionRepository to Koin by wrapping the scope's NetworkClient in
 * WorkerTransactionRepositoryImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.repository.cod.WorkerTransactionRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WorkerTransactionRepositoryFactory :
    Function2<Scope, ParametersHolder, WorkerTransactionRepository> {
    /**
     * The parameter holder is ignored, and each invocation yields a new instance unless the
     * registration caches it.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): WorkerTransactionRepository =
        WorkerTransactionRepositoryImpl(scope.get<NetworkClient>())
}
