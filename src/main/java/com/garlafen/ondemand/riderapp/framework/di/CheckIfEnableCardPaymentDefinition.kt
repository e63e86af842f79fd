package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.CheckIfEnableCardPaymentUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckIfEnableCardPaymentUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for appsettings reads.
 */
internal val CheckIfEnableCardPaymentDefinition: Scope.(ParametersHolder) -> CheckIfEnableCardPaymentUseCase = {
    CheckIfEnableCardPaymentUseCaseImpl(
        localStore = get(),
    )
}
