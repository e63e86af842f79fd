/*
 * Supplies an UpdateADMTaskUseCase by resolving a FetchWorkerIdUseCase and an ADMTaskRepository
 * from the Koin scope and passing both to UpdateADMTaskUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.UpdateADMTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.ADMTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.UpdateADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateADMTaskUseCaseFactory : Function2<Scope, ParametersHolder, UpdateADMTaskUseCase> {
    /**
     * Arguments are resolved in constructor order, worker-id use case first and repository second;
     * either lookup throws if undefined.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateADMTaskUseCase =
        UpdateADMTaskUseCaseImpl(scope.get<FetchWorkerIdUseCase>(), scope.get<ADMTaskRepository>())
}
