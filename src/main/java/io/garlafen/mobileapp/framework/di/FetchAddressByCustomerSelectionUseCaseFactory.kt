package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressByCustomerSelectionUseCase
import io.garlafen.mobileapp.domain.usecase.task.adhoc.FetchAddressByCustomerSelectionUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAddressByCustomerSelectionUseCaseFactory : Function2<Scope, ParametersHolder,
    FetchAddressByCustomerSelectionUseCase> {
  /**
   * The bound type comes from io.garlafen.appflow while the implementation lives here, so callers of
   * that interface receive this TaskRepository-backed class.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): FetchAddressByCustomerSelectionUseCase
      = FetchAddressByCustomerSelectionUseCaseImpl(scope.get<TaskRepository>(null, null))
}
