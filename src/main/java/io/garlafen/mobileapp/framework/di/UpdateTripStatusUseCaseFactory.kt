/*
 * Builds an UpdateTripStatusUseCaseImpl for Koin. Its single dependency is looked up in the scope
 * by inferred type, and the passed parameters are ignored.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.UpdateTripStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.UpdateTripStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateTripStatusUseCaseFactory : Function2<Scope, ParametersHolder, UpdateTripStatusUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateTripStatusUseCase {
    return UpdateTripStatusUseCaseImpl(scope.get())
  }
}
