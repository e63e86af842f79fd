/*
 * Declares a use-case contract whose result bundles four boolean flags about odometer and
 * kilometer reading.
 */
package io.garlafen.mobileapp.interactor.usecase.trips

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetOdometerReadingConfigUseCase : OutputUseCase<GetOdometerReadingConfigUseCase.Output> {
    /**
     * The flags are independent values with no enforced combination.
     */
    data class Output(
        val kmReadingNeeded: Boolean,
        val imageProofNeeded: Boolean,
        val odometerReadingNeeded: Boolean,
        val skipOdometerReading: Boolean,
    )
}
