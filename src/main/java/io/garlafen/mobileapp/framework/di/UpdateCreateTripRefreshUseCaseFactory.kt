package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.createTrip.UpdateCreateTripRefreshUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.UpdateCreateTripRefreshUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateCreateTripRefreshUseCaseFactory : Function2<Scope, ParametersHolder,
    UpdateCreateTripRefreshUseCase> {
  /**
   * Uses the same unqualified LocalStore binding as the other definitions here. Resolution fails
   * with a Koin exception if none is registered.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): UpdateCreateTripRefreshUseCase =
      UpdateCreateTripRefreshUseCaseImpl(scope.get<LocalStore>(null, null))
}
