/*
 * Builds a StartTripUseCaseImpl for Koin from six dependencies resolved out of the given scope.
 * The parameters holder is ignored.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.StartTripUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.StartTripUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartTripUseCaseFactory : Function2<Scope, ParametersHolder, StartTripUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): StartTripUseCase {
    // Each get() takes the type of the constructor parameter at its position. A type with no
    // definition makes resolution fail.
    return StartTripUseCaseImpl(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
