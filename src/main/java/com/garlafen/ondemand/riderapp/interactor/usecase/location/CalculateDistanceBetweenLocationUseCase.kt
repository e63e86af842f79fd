/*
 * Suspending use case contract: two latitude and longitude pairs go in, and a Double distance
 * comes out.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.location

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface CalculateDistanceBetweenLocationUseCase :
        SuspendingUseCase<CalculateDistanceBetweenLocationUseCase.Input, CalculateDistanceBetweenLocationUseCase.Output> {

    /**
     * Only the first coordinate pair is nullable; the second pair must always be given.
     */
    data class Input(
            val lat: Double?,
            val lng: Double?,
            val lat2: Double,
            val lng2: Double
    )

    data class Output(
            val distance: Double
    )
}
