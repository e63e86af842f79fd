/*
 * Assembles an UpdateTaskUseCase from four dependencies resolved from the Koin scope: a
 * FetchWorkerIdUseCase, a TaskRepository, a CreateSingleTaskWhenRepeatedUseCase and a
 * SyncAppFlowUseCase, all passed to UpdateTaskUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.UpdateTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.appSetting.SyncAppFlowUseCase
import io.garlafen.mobileapp.interactor.usecase.task.CreateSingleTaskWhenRepeatedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateTaskUseCaseFactory : Function2<Scope, ParametersHolder, UpdateTaskUseCase> {
    /**
     * The four lookups run left to right in constructor order; if any of them is undefined in the
     * scope, Koin's get throws and no instance is created.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateTaskUseCase =
        UpdateTaskUseCaseImpl(scope.get<FetchWorkerIdUseCase>(), scope.get<TaskRepository>(), scope.get<CreateSingleTaskWhenRepeatedUseCase>(), scope.get<SyncAppFlowUseCase>())
}
