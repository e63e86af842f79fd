package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.GetDeliveryScreenDisableSlideDataUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetDeliveryScreenDisableSlideDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for delivery screen disable-slide data.
 */
internal val GetDeliveryScreenDisableSlideDataDefinition: Scope.(ParametersHolder) -> GetDeliveryScreenDisableSlideDataUseCase = {
    GetDeliveryScreenDisableSlideDataUseCaseImpl(
        reachGateTime = get(),
        getSwipeDisableTimeUseCase = get(),
    )
}
