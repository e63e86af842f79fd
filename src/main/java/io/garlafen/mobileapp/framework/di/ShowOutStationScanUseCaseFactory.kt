/*
 * Provides a ShowOutStationScanUseCase for Koin, built on the LocalStore obtained from the
 * requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.dashboardScreen.ShowOutStationScanUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowOutStationScanUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores injection parameters and creates a new implementation on each invocation. It fails if
 * LocalStore cannot be resolved.
 */
internal val ShowOutStationScanUseCaseFactory: Function2<Scope, ParametersHolder, ShowOutStationScanUseCase> =
    { scope, _ ->
        ShowOutStationScanUseCaseImpl(scope.get<LocalStore>())
    }
