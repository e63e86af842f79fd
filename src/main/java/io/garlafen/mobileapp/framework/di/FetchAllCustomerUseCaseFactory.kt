/*
 * Builds a FetchAllCustomerUseCase over the unqualified LocalStore resolved from the requesting
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.adhoc.FetchAllCustomerUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchAllCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAllCustomerUseCaseFactory : Function2<Scope, ParametersHolder,
    FetchAllCustomerUseCase> {
  /**
   * The defParams argument is never read, and a scope lacking a LocalStore definition throws here.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): FetchAllCustomerUseCase =
      FetchAllCustomerUseCaseImpl(scope.get<LocalStore>(null, null))
}
