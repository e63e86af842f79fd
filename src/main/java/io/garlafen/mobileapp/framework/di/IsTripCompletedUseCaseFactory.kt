/*
 * Builds an IsTripCompletedUseCaseImpl for Koin. Its single dependency comes from the scope by
 * inferred type, and the parameters are unused.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.IsTripCompletedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.IsTripCompletedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsTripCompletedUseCaseFactory : Function2<Scope, ParametersHolder, IsTripCompletedUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsTripCompletedUseCase {
      return IsTripCompletedUseCaseImpl(scope.get())
  }
}
