package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.createTrip.OptimiseTripUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.OptimiseTripUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OptimiseTripUseCaseFactory : Function2<Scope, ParametersHolder,
    OptimiseTripUseCase> {
  /**
   * Depends on UpdateTaskUseCase as well as TaskRepository. Both resolve without a qualifier, so
   * only their default bindings can be injected.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): OptimiseTripUseCase =
      OptimiseTripUseCaseImpl(scope.get<TaskRepository>(null, null), scope.get<UpdateTaskUseCase>(null, null))
}
