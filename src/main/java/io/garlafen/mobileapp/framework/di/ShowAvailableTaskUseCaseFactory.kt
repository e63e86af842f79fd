package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowAvailableTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowAvailableTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowAvailableTaskUseCaseFactory : Function2<Scope, ParametersHolder,
    ShowAvailableTaskUseCase> {
  /**
   * Only LocalStore is injected. defParams is unused, so a caller cannot override the store
   * through resolution parameters.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): ShowAvailableTaskUseCase =
      ShowAvailableTaskUseCaseImpl(scope.get<LocalStore>(null, null))
}
