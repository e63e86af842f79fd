/*
 * Builds a TaskRepository as TaskRepositoryImpl over the Database, TransactionRepository and
 * NetworkClient resolved from the calling scope, passing the same constructor arguments in the
 * same order as TaskRepositoryFactory.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.task.TaskRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskRepositoryFactory2 : (Scope, ParametersHolder) -> TaskRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TaskRepository {
        // TransactionRepository is resolved through its own definition, so its dependencies must
        // be available as well.
        return TaskRepositoryImpl(
            scope.get(Database::class),
            scope.get(TransactionRepository::class),
            scope.get(NetworkClient::class)
        )
    }
}
