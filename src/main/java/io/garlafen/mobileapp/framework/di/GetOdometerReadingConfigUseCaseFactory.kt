/*
 * Builds a GetOdometerReadingConfigUseCaseImpl for Koin. Its single dependency is resolved from
 * the supplied scope by type, and the parameters holder goes unused.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.GetOdometerReadingConfigUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.GetOdometerReadingConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOdometerReadingConfigUseCaseFactory : Function2<Scope, ParametersHolder, GetOdometerReadingConfigUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetOdometerReadingConfigUseCase {
    return GetOdometerReadingConfigUseCaseImpl(scope.get())
  }
}
