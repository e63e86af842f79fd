/*
 * Builds the odometer settings for trip actions from three locally stored flags. Each flag is read
 * again on every access and defaults to false.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.trips.GetOdometerReadingConfigUseCase

class GetOdometerReadingConfigUseCaseImpl(
    private val localStore: LocalStore,
) : GetOdometerReadingConfigUseCase {
    private val useKmReading: Boolean get() = localStore.getValue("SHARED_PREF_USE_KM_READING_IN_ACTION_TRIP", false)
    private val useImageProof: Boolean get() = localStore.getValue("SHARED_PREF_USE_KM_IMAGE_PROOF", false)
    private val captureOdometerMandatory: Boolean get() = localStore.getValue("ODOMETER_CAPTURE_MANDATORY", false)

    override fun invoke(): GetOdometerReadingConfigUseCase.Output {
        // Skip is true only when both km reading and image proof are off; the mandatory-capture
        // flag is passed through and doesn't affect it. With every flag off, only
        // skipOdometerReading is true.
        val skip = !useKmReading && !useImageProof
        return GetOdometerReadingConfigUseCase.Output(
            kmReadingNeeded = useKmReading,
            imageProofNeeded = useImageProof,
            odometerReadingNeeded = captureOdometerMandatory,
            skipOdometerReading = skip

        )
    }

}
