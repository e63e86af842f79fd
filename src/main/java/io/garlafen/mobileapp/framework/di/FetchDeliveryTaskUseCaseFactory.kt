/*
 * Builds a FetchDeliveryTaskUseCase from a TaskRepository and a GetSavedTaskFilterUseCase, both
 * resolved unqualified from the calling scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchDeliveryTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.GetSavedTaskFilterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchDeliveryTaskUseCaseFactory : Function2<Scope, ParametersHolder,
    FetchDeliveryTaskUseCase> {
  /**
   * If GetSavedTaskFilterUseCaseFactory is the registered definition, resolving the filter also
   * needs a LocalStore; defParams is unused.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): FetchDeliveryTaskUseCase =
      FetchDeliveryTaskUseCaseImpl(scope.get<TaskRepository>(null, null), scope.get<GetSavedTaskFilterUseCase>(null, null))
}
