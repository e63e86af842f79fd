/*
 * Declares a suspending check keyed by an event type and a location source, returning whether to
 * show a warning and whether to block order processing.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface SuspiciousCheckUseCase :
    SuspendingUseCase<SuspiciousCheckUseCase.Input, SuspiciousCheckUseCase.Output> {

    data class Input(
        val eventType: String,
        val checkWith: LocationCheckFrom,
    )

    /**
     * Hub carries no data; Order is used when the check is tied to one order's reference number.
     */
    sealed class LocationCheckFrom {
        object Hub : LocationCheckFrom()
        data class Order(val referenceNumber: String) : LocationCheckFrom()
    }

    data class Output(
        val showWarning: Boolean,
        val blockOrderProcessing: Boolean,
    )
}
