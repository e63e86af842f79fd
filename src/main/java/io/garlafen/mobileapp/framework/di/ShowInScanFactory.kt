/*
 * Supplies a Koin definition that builds ShowInScanUseCaseImpl over the LocalStore resolved from
 * the scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowInScanUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowInScanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored. If no LocalStore binding exists, Koin throws here.
 */
internal val ShowInScanFactory: Function2<Scope, ParametersHolder, ShowInScanUseCase> =
  { scope, _ ->
    ShowInScanUseCaseImpl(scope.get<LocalStore>())
  }
