/*
 * Declares the contract for starting a trip, a suspending use case that takes an optional Input
 * and returns a UseCaseResult with any payload.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import kotlinx.serialization.Serializable

interface StartTripUseCase : SuspendingUseCase<StartTripUseCase.Input?, UseCaseResult<*>> {
    /**
     * The annotation gives Input a generated kotlinx.serialization serializer.
     */
    @Serializable
    data class Input(val kmReading: String, val imagePath: String)
}
