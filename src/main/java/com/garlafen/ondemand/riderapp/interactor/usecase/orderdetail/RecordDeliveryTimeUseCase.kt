/*
 * Types BaseUseCase with its nested Input and Boolean; Input wraps a single Long timestamp.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.BaseUseCase

interface RecordDeliveryTimeUseCase : BaseUseCase<RecordDeliveryTimeUseCase.Input, Boolean> {
    data class Input(val timestamp: Long)
}
