/*
 * Builds a CanStartTripUseCaseImpl for Koin when invoked with a scope. Its one constructor
 * dependency is resolved from that scope by the parameter's type.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.CanStartTripUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.CanStartTripUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CanStartTripUseCaseFactory : Function2<Scope, ParametersHolder, CanStartTripUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CanStartTripUseCase {
    return CanStartTripUseCaseImpl(scope.get())
  }
}
