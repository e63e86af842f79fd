/*
 * Supplies Koin with a PRSTaskRepository, built as PRSTaskRepositoryImpl from the Database and
 * NetworkClient resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.task.PRSTaskRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.task.PRSTaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PRSTaskRepositoryFactory : (Scope, ParametersHolder) -> PRSTaskRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PRSTaskRepository {
        // Database is resolved before NetworkClient, matching the order of the constructor's
        // parameters.
        return PRSTaskRepositoryImpl(scope.get(Database::class), scope.get(NetworkClient::class))
    }
}
