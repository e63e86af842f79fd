/*
 * Declares a non-suspending use case contract that takes an order reference number and a
 * caller-supplied time, and returns a disable duration and an undelivered-slide flag.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.BaseUseCase

interface GetDeliveryScreenDisableSlideDataUseCase :
    BaseUseCase<GetDeliveryScreenDisableSlideDataUseCase.Input, GetDeliveryScreenDisableSlideDataUseCase.Output> {
    data class Input(val referenceNumber: String, val currentTime: Long)
    data class Output(val disableDuration: Long, val isUndeliveredSlideDisabled: Boolean)
}
