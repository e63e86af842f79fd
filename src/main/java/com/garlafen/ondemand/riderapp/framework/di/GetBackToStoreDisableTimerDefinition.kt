package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.GetBackToStoreDisableTimerUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetBackToStoreDisableTimerUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for back-to-store disable timer.
 */
internal val GetBackToStoreDisableTimerDefinition: Scope.(ParametersHolder) -> GetBackToStoreDisableTimerUseCase = {
    GetBackToStoreDisableTimerUseCaseImpl(
        deliveryTimeUseCase = get(),
        getSwipeDisableTimeUseCase = get(),
    )
}
