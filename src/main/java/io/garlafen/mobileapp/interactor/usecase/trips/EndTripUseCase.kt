/*
 * Declares a suspending contract that takes an odometer-style Input and returns a UseCaseResult of
 * unspecified payload.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import kotlinx.serialization.Serializable

interface EndTripUseCase :
    SuspendingUseCase<EndTripUseCase.Input, UseCaseResult<*>> {
    /**
     * Serializable, so kotlinx.serialization can encode both raw string fields unchanged.
     */
    @Serializable
    data class Input(
        val kmReading: String,
        val imagePath: String,
    )
}
