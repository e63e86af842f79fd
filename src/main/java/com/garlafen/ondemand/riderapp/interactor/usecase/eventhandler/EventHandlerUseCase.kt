/*
 * Contract for a suspending use case that applies one named event to a list of reference numbers
 * and reports success with optional error text and type.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface EventHandlerUseCase : SuspendingUseCase<EventHandlerUseCase.Input, EventHandlerUseCase.Output> {
    data class Input(
        val referenceNumbers: List<String>,
        val event: String,
    )

    data class Output(
        val success: Boolean,
        val error: String? = null,
        val errorType: String? = null,
    )
}
