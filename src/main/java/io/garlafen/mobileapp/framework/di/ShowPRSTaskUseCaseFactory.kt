/*
 * Builds a ShowPRSTaskUseCaseImpl for Koin. Its one dependency comes from the scope by inferred
 * type, and the parameters holder is unused.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowPRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowPRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowPRSTaskUseCaseFactory : Function2<Scope, ParametersHolder, ShowPRSTaskUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ShowPRSTaskUseCase {
    return ShowPRSTaskUseCaseImpl(scope.get())
  }
}
