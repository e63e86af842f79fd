/*
 * Creates TaskUploadDataRepositoryImpl from the Database in the Koin scope alone, so its
 * construction needs no NetworkClient.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.task.upload.TaskUploadDataRepositoryImpl
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TaskUploadDataRepositoryFactory :
    Function2<Scope, ParametersHolder, TaskUploadDataRepository> {
    /**
     * The parameters holder is unused, and Koin's get throws if Database is not declared.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): TaskUploadDataRepository =
        TaskUploadDataRepositoryImpl(scope.get<Database>())
}
