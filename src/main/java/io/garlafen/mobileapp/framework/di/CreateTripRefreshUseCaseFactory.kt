/*
 * Builds a CreateTripRefreshUseCase for Koin by resolving three use cases from the scope and
 * passing them, in constructor order, to CreateTripRefreshUseCaseImpl.
 * UpdateCreateTripRefreshUseCase is itself produced by UpdateCreateTripRefreshUseCaseFactory from
 * LocalStore, so that store must also be registered for this to resolve.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.createTrip.CreateTripRefreshUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.InsertDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InsertPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.CreateTripRefreshUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.UpdateCreateTripRefreshUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state, and every invoke returns a new CreateTripRefreshUseCaseImpl, so the
 * object itself never reuses an instance.
 */
internal object CreateTripRefreshUseCaseFactory : Function2<Scope, ParametersHolder, CreateTripRefreshUseCase> {
  /**
   * Resolves three unqualified bindings from the scope and ignores defParams. If
   * UpdateCreateTripRefreshUseCase, InsertPRSTaskUseCase or InsertDRSTaskUseCase is unbound, Koin
   * throws here.
   */
  override fun invoke(scope: Scope, defParams: ParametersHolder): CreateTripRefreshUseCase = 
      CreateTripRefreshUseCaseImpl(scope.get<UpdateCreateTripRefreshUseCase>(null, null), scope.get<InsertPRSTaskUseCase>(null, null),
      scope.get<InsertDRSTaskUseCase>(null, null))
}
