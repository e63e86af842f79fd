/*
 * Builds an IsAvailableForTripActionUseCaseImpl for Koin. Its one dependency is fetched from the
 * given scope by inferred type, and any passed parameters are ignored.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.IsAvailableForTripActionUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.IsAvailableForTripActionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsAvailableForTripActionUseCaseFactory : Function2<Scope, ParametersHolder, IsAvailableForTripActionUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsAvailableForTripActionUseCase {
    return IsAvailableForTripActionUseCaseImpl(scope.get())
  }
}
