package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.interactor.model.trips.TripStartRequestModel
import io.garlafen.mobileapp.interactor.repository.task.TripDataRepository
import io.garlafen.mobileapp.interactor.usecase.image.ImageUploadUseCase
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.trips.GetOdometerReadingConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.StartTripUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.UpdateTripStatusUseCase

class StartTripUseCaseImpl(
    private val localStore: LocalStore,
    private val tripRepo: TripDataRepository,
    private val fetchSavedLocation: FetchSavedLocation,
    private val odometerConfigUseCase: GetOdometerReadingConfigUseCase,
    private val imageUploadUseCase: ImageUploadUseCase,
    private val updateTripStatusUseCase: UpdateTripStatusUseCase,
) : StartTripUseCase {

    override suspend fun invoke(input: StartTripUseCase.Input?): UseCaseResult<Any> {
        val tripId: String = localStore.getValue("trip_id", "")
        val config = odometerConfigUseCase()
        // skipOdometerReading takes priority over kmReadingNeeded; a needed reading that is absent
        // or not numeric gives null.
        val value = with(input?.kmReading) {
            if(config.skipOdometerReading){
                0.0
            }else if(config.kmReadingNeeded) {
                this?.toDoubleOrNull()
            }else{
                0.0
            }
        }
        // Stored before the network call, so it remains even when startTrip fails.
        localStore.putValue("last_trip_start_reading", "$value")
        val params = TripStartRequestModel(tripId, value, fetchSavedLocation().lat, fetchSavedLocation().lng)

        return try {
            val data = tripRepo.startTrip(params)
            // Local status becomes STARTED only after startTrip returns without throwing.
            updateTripStatusUseCase(TripStatus.STARTED)
            // The upload runs only when configured and the response carries data; its result is
            // ignored.
            if(config.imageProofNeeded && data != null && data.data != null){
                imageUploadUseCase(ImageUploadUseCase.Input(imageLocalPath = input?.imagePath))
            }
            UseCaseResult.success(Unit)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }

    }
}
