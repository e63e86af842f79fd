/*
 * Builds a GeoFenceCheckInUseCase for Koin from LocalStore, a distance calculator and the
 * saved-location lookup. The lookups run left to right, so the first missing definition is the one
 * Koin reports.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.checkIn.GeoFenceCheckInUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.GeoFenceCheckInUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object keeps no state, and each invoke returns a new GeoFenceCheckInUseCaseImpl, so the
 * object itself never reuses an instance.
 */
internal object GeoFenceCheckInUseCaseFactory : Function2<Scope, ParametersHolder,
    GeoFenceCheckInUseCase> {
  /**
   * Combines LocalStore with CalculateDistanceBetweenLocationUseCase and FetchSavedLocation, all
   * unqualified. Each must be resolvable from this scope, or construction throws.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): GeoFenceCheckInUseCase =
      GeoFenceCheckInUseCaseImpl(scope.get<LocalStore>(null, null), scope.get<CalculateDistanceBetweenLocationUseCase>(null, null), scope.get<FetchSavedLocation>(null, null))
}
