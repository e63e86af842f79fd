package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.resequencing.SubmitTasksForResequencingUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.resequencing.SubmitTasksForResequencingUseCase
import io.garlafen.mobileapp.interactor.usecase.task.trip.FetchTripIDUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubmitTasksForResequencingUseCaseFactory : Function2<Scope, ParametersHolder,
    SubmitTasksForResequencingUseCase> {
  /**
   * Resolves four dependencies from the same scope, each by type alone. Adding a qualified variant
   * of any of them needs a qualifier here, since null selects the unqualified definition.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): SubmitTasksForResequencingUseCase =
      SubmitTasksForResequencingUseCaseImpl(scope.get<TaskRepository>(null, null), scope.get<FetchConsolidateTaskUseCase>(null, null),
      scope.get<UpdateTaskUseCase>(null, null), scope.get<FetchTripIDUseCase>(null, null))
}
