package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.CheckUnDeliveredEnabledUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckUnDeliveredEnabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for appsettings reads.
 */
internal val CheckUnDeliveredEnabledDefinition: Scope.(ParametersHolder) -> CheckUnDeliveredEnabledUseCase = {
    CheckUnDeliveredEnabledUseCaseImpl(
        localStore = get(),
    )
}
