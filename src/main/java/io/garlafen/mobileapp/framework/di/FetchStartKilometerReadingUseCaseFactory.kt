/*
 * Factory function Koin can call to build a FetchStartKilometerReadingUseCaseImpl. It takes the
 * one dependency from the scope by inferred type and ignores the parameters holder.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.trips.FetchStartKilometerReadingUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.trips.FetchStartKilometerReadingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchStartKilometerReadingUseCaseFactory : Function2<Scope, ParametersHolder, FetchStartKilometerReadingUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FetchStartKilometerReadingUseCase {
    return FetchStartKilometerReadingUseCaseImpl(scope.get())
  }
}
