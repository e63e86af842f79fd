/*
 * Supplies Koin with a GetAllSyncTaskUseCase backed by GetAllSyncTaskUseCaseImpl over the
 * TaskRepository resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.createtrip.GetAllSyncTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetAllSyncTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The invoke signature takes a Scope and a ParametersHolder, which is the shape Koin uses for
 * definitions, so this object can be registered in a module.
 */
internal object GetAllSyncTaskUseCaseFactory : Function2<Scope, ParametersHolder, GetAllSyncTaskUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllSyncTaskUseCase {
        return GetAllSyncTaskUseCaseImpl(
            scope.get<TaskRepository>()
        )
    }
}
