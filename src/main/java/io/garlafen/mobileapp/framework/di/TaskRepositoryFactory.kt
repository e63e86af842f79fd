/*
 * Supplies Koin with a TaskRepository, built as TaskRepositoryImpl from the Database, the
 * TransactionRepository and the NetworkClient, each resolved from the calling scope when an
 * instance is requested.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.task.TaskRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskRepositoryFactory : (Scope, ParametersHolder) -> TaskRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TaskRepository {
        // A failure to resolve any of the three dependencies stops construction before
        // TaskRepositoryImpl is created.
        return TaskRepositoryImpl(
            scope.get(Database::class),
            scope.get(TransactionRepository::class),
            scope.get(NetworkClient::class)
        )
    }
}
