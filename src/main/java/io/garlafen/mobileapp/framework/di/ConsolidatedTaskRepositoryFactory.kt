/*
 * Supplies Koin with a ConsolidatedTaskRepository, built as ConsolidatedTaskRepositoryImpl from
 * the Database and the TransactionRepository, both resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.task.ConsolidatedTaskRepositoryImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.ConsolidatedTaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConsolidatedTaskRepositoryFactory : (Scope, ParametersHolder) -> ConsolidatedTaskRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ConsolidatedTaskRepository {
        // Resolving TransactionRepository here first runs that repository's own definition, so its
        // dependencies must be resolvable too.
        return ConsolidatedTaskRepositoryImpl(
            scope.get(Database::class),
            scope.get(TransactionRepository::class)
        )
    }
}
