package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.FetchGpsSamplingIntervalUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.FetchGpsSamplingIntervalUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for appsettings reads.
 */
internal val FetchGpsSamplingIntervalDefinition: Scope.(ParametersHolder) -> FetchGpsSamplingIntervalUseCase = {
    FetchGpsSamplingIntervalUseCaseImpl(
        localStore = get(),
    )
}
