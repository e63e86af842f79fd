/*
 * Builds an EndTripUseCaseImpl from the given Koin scope and ignores the passed parameters.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.EndTripUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.EndTripUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EndTripUseCaseFactory : Function2<Scope, ParametersHolder, EndTripUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EndTripUseCase {
    // Each of the seven get() calls takes its type from the constructor parameter in the same
    // position. A type with no definition in the scope makes the lookup fail.
    return EndTripUseCaseImpl(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
