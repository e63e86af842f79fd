/*
 * Suspending contract taking two coordinate pairs and returning the distance wrapped in Output.
 */
package io.garlafen.mobileapp.interactor.usecase.location

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface CalculateDistanceBetweenLocationUseCase :
SuspendingUseCase<CalculateDistanceBetweenLocationUseCase.Input, CalculateDistanceBetweenLocationUseCase.Output> {
    /**
     * Only the first pair is nullable, so implementations must handle missing lat or lng; the
     * second pair is required.
     */
    data class Input(
        val lat: Double?,
        val lng: Double?,
        val lat2: Double,
        val lng2: Double
    )
    data class Output(val distance: Double)
}
