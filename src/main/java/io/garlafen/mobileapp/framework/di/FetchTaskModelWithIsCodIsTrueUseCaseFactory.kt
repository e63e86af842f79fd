/*
 * Supplies Koin with a FetchTaskModelWithIsCodIsTrueUseCase by resolving the scope's
 * TaskRepository and handing it to FetchTaskModelWithIsCodIsTrueUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.FetchTaskModelWithIsCodIsTrueUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchTaskModelWithIsCodIsTrueUseCaseFactory : Function2<Scope, ParametersHolder, FetchTaskModelWithIsCodIsTrueUseCase> {
    /**
     * The repository is looked up from the scope at call time, so it must already be resolvable
     * there or Koin's get throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchTaskModelWithIsCodIsTrueUseCase =
            FetchTaskModelWithIsCodIsTrueUseCaseImpl(scope.get<TaskRepository>())
}
