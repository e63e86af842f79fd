/*
 * Supplies Koin with a FetchLTLConfigurationUseCase built over the LocalStore resolved from the
 * requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.ltl.FetchLTLConfigurationUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.ltl.FetchLTLConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchLTLConfigurationUseCaseFactory : Function2<Scope, ParametersHolder,
    FetchLTLConfigurationUseCase> {
  /**
   * Null qualifier and null parameters select the default LocalStore definition; defParams is
   * never read, and a missing definition throws here.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): FetchLTLConfigurationUseCase =
      FetchLTLConfigurationUseCaseImpl(scope.get<LocalStore>(null, null))
}
