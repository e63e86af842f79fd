/*
 * Supplies Koin with an ADMTaskRepository, built as ADMTaskRepositoryImpl over the Database and
 * NetworkClient resolved from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.task.ADMTaskRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.task.ADMTaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ADMTaskRepositoryFactory : (Scope, ParametersHolder) -> ADMTaskRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ADMTaskRepository {
        // Both dependencies are looked up on each call, so a missing Database or NetworkClient
        // definition fails here rather than when the module loads.
        return ADMTaskRepositoryImpl(
            scope.get(Database::class),
            scope.get(NetworkClient::class)
        )
    }
}
