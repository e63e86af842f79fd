package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.ShowPickedUpInDeliveryInFlowUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShowPickedUpInDeliveryInFlowUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for appsettings reads.
 */
internal val ShowPickedUpInDeliveryInFlowDefinition: Scope.(ParametersHolder) -> ShowPickedUpInDeliveryInFlowUseCase = {
    ShowPickedUpInDeliveryInFlowUseCaseImpl(
        localStore = get(),
    )
}
