/*
 * Declares a suspending use case contract that takes an order reference number and returns a
 * Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface CheckGeofenceForCallingUseCase :
    SuspendingUseCase<CheckGeofenceForCallingUseCase.Input, Boolean> {
    data class Input(
        val referenceNumber: String
    )
}
