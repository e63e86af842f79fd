/*
 * Supplies Koin with a CreateTripRefreshRequiredUseCase backed by a LocalStore taken from the
 * calling scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.createTrip.CreateTripRefreshRequiredUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.CreateTripRefreshRequiredUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateTripRefreshRequiredUseCaseFactory : Function2<Scope, ParametersHolder,
    CreateTripRefreshRequiredUseCase> {
  /**
   * Passing null for both qualifier and parameters resolves the unqualified LocalStore definition,
   * and defParams is never read.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): CreateTripRefreshRequiredUseCase =
      CreateTripRefreshRequiredUseCaseImpl(scope.get<LocalStore>(null, null))
}
