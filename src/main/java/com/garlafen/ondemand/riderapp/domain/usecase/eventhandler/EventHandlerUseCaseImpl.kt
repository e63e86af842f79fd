/*
 * Answers every event with Output(false, "Event Not supported"), because the when over the event
 * has only an else branch and so no event type gets its own handling.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.EventHandlerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.StartBikeEventUseCase

class EventHandlerUseCaseImpl(
    private val startBikeEventUseCase: StartBikeEventUseCase
) : EventHandlerUseCase {
    override suspend fun invoke(input: EventHandlerUseCase.Input): EventHandlerUseCase.Output {
        val event = input.event
        when(event) {
            else -> {
                return EventHandlerUseCase.Output(false, "Event Not supported")
            }
        }
    }
}
