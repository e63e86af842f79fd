package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.RecordDeliveryTimeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordDeliveryTimeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI for recording delivery time.
 */
internal val RecordDeliveryTimeDefinition: Scope.(ParametersHolder) -> RecordDeliveryTimeUseCase = {
    RecordDeliveryTimeUseCaseImpl(
        localStore = get(),
    )
}
