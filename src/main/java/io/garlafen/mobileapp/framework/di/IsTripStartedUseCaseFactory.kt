/*
 * Builds an IsTripStartedUseCaseImpl for Koin. Its single dependency is resolved from the scope by
 * type, and the parameters are ignored.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.IsTripStartedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.IsTripStartedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsTripStartedUseCaseFactory : Function2<Scope, ParametersHolder, IsTripStartedUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsTripStartedUseCase {
    return IsTripStartedUseCaseImpl(scope.get())
  }
}
