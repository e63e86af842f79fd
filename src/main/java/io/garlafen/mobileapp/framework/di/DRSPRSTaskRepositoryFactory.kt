/*
 * Supplies Koin with a DRSPRSTaskRepository, implemented by DRSTaskRepositoryImpl with the
 * Database, the NetworkClient and the IsAvailableTaskReduced use case resolved from the calling
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.task.DRSTaskRepositoryImpl
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsAvailableTaskReduced
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DRSPRSTaskRepositoryFactory : (Scope, ParametersHolder) -> DRSPRSTaskRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DRSPRSTaskRepository {
        // The three lookups run in constructor order, and the class built is
        // DRSTaskRepositoryImpl, so behaviour changes for this interface belong in that class.
        return DRSTaskRepositoryImpl(
            scope.get(Database::class),
            scope.get(NetworkClient::class),
            scope.get(IsAvailableTaskReduced::class)
        )
    }
}
